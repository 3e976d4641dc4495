package presenter.contract;

/**
 * Requests of the sub-exam report screen: sessions, exam types, classes, class exams and the
 * report PDF.
 */
public interface AccountPresenterContract {
    void loadSessions(String studentId, String schoolId);

    void loadExamTypes(String schoolId);

    void loadClasses(String studentId, String schoolId, String sessionId);

    void loadExams(String studentId, String schoolId, String sessionId, String classId, String examTypeId);

    void downloadReport(String studentId, String schoolId, String sessionId, String classId, String examTypeId,
                        String classExamId, String reportFormat);
}
