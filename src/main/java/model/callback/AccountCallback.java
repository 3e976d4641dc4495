/*
 * Declares three account callbacks: loading student courses, loading fee details, and downloading
 * a receipt.
 */
package model.callback;

public interface AccountCallback {
    void loadStudentCourses(String school, String accountType);
    void loadFeeDetails(String eventId, String deviceInfo, String androidVersion);
    void downloadReceipt(String deviceInfo, String androidVersion);
}
