package presenter;

/**
 * Loads exam publish data; replies come back through listener.data.ExamResultPresenter.
 */
public interface MessagePresenter extends listener.data.ExamResultPresenter {
    void fetchExamSessions(String first, String second);
    void fetchExamClasses(String first, String second, String third);
    void fetchInternalMarks(String first, String second, String third, String fourth);
}
