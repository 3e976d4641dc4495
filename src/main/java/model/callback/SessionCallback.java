package model.callback;

import model.value.StudentListRequest;

/**
 * Every id, date and lecture number here is a String, so argument order is the only check.
 * onSessionPart takes all student ids as one string.
 */
public interface SessionCallback {
    void onSessionFull(String studentId, String teacherId, String subjectId,
                       String schoolId, String staffId, String date,
                       String lectureNumber);
    /**
     * onSession and onSessionUpdate take the same request type.
     */
    void onSession(StudentListRequest request);
    void onSessionUpdate(StudentListRequest request);
    void onSessionTen(String studentId, String teacherId, String subjectId,
                      String schoolId, String staffId, String date,
                      String lectureNumber, String updatedDate, String id, String someAction);
    void onSessionPart(String schoolId, String staffId, String subjectId,
                       String teacherId, String studentIds);
    void onSessionSix(String studentId, String subjectId, String scheduledDate,
                      String topic, String token, String staffId);
    void onSessionThree(String id, String date, String userId);
    void onSessionFive(String studentId, String schoolId, String subjectId,
                       String classId, String lectureNo);
    void onSessionPair(String studentId, String classId);
}
