package model.callback;

/**
 * loadSubjectAttendance and loadStudentAttendance have the same signatures as RangeCallback's loadSubjectAttendance and
 * loadStudentAttendance.
 */
public interface GridCallback {
    void loadClassSubjects(String schoolId, String teacherId, String sessionId, String uaType);
    void loadStudents(int schoolId, int divId, String date);
    void loadSubjectAttendance(int studentId, int divId, String month, String year, String subjectId);
    void loadStudentAttendance(int studentId, int divId, String month, String year);
}
