package model.callback;

/**
 * loadClassSubjects receives its array argument as a single string.
 */
public interface RangeCallback {
    void loadClassSubjects(String classId, String from, String to, String arry);
    void loadSubjectAttendance(int studentId, int divId, String month, String year, String subjectId);
    void loadStudentAttendance(int studentId, int divId, String month, String year);
}
