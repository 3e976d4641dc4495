/*
 * Declares exam callbacks for loading class exams, downloading an exam report, loading session
 * classes and student sessions, and loading exam types, with every argument a string.
 */
package model.callback;

public interface UserCallback {
    void loadClassExams(String userId, String type, String school, String college, String card);
    void downloadExamReport(String userId, String type, String school, String college, String token, String cardNumber, String broken);
    void loadSessionClasses(String userId, String type, String requestFrom);
    void loadStudentSessions(String type, String userType);
    void loadExamTypes(String id);
}
