package model.callback;

/**
 * Academic dates, credits and other subject fields all arrive as strings.
 */
public interface LinkCallback {
    void onLinkPair(String academicStartDate, String academicEndDate);
    void onLinkFour(String subjectName, String subjectCode, String credits, String description);
}
