package presenter;

/**
 * Receives exam class, session and section replies from ExamRepository.
 */
public interface ResultPresenter {
    void showProgress();
    void onError(short code, String message);
    void onExamClasses(String response);
    void onExamSessions(String response);
    void onExamSectionError(short code, String message);
    void onExamSections(String response);
}
