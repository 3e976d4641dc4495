package model.callback;

import model.value.StudentListRequest;

/**
 * Every id, date and lecture number here is a String, so argument order is the only check.
 * loadClassSubExams takes all student ids as one string.
 */
public interface SessionCallback {
    void loadMarkSubjectData(String studentId, String teacherId, String subjectId,
                       String schoolId, String staffId, String date,
                       String lectureNumber);
    /**
     * submitExamMarks and lockExamMarks take the same request type.
     */
    void submitExamMarks(StudentListRequest request);
    void lockExamMarks(StudentListRequest request);
    void loadStudentData(String studentId, String teacherId, String subjectId,
                      String schoolId, String staffId, String date,
                      String lectureNumber, String updatedDate, String id, String someAction);
    void loadClassSubExams(String schoolId, String staffId, String subjectId,
                       String teacherId, String studentIds);
    void loadMediumSubjectData(String studentId, String subjectId, String scheduledDate,
                      String topic, String token, String staffId);
    void verifyPassword(String id, String date, String userId);
    void loadSectionsAndExams(String studentId, String schoolId, String subjectId,
                       String classId, String lectureNo);
    void loadInitialData(String studentId, String classId);
}
