package presenter;

import okhttp3.ResponseBody;

/**
 * Fees presenter: the requests and the remote callbacks. The receipt arrives as ResponseBody, and
 * errors carry a short code.
 */
public interface FeesPresenter {
    void fetchCourses(String schoolId, String studentId);

    void fetchFeeDetails(String schoolId, String studentId, String courseId);

    void downloadReceipt(String schoolId, String dcrId);

    void showProgress();

    void onFeesError(short code, String error);

    void onStudentCourses(String data);

    void onFeesDetails(String data);

    void onReceiptLoaded(ResponseBody body);

    void onReceiptFailed(String message);
}
