package model.callback;

import model.value.StudentDetail;

/**
 * onStudentOne receives the whole subject list as a single string.
 */
public interface StudentCallback {
    void onStudentTriple(String collegeId, String classId, String subjectId);
    void onStudentOne(String subjectList);
    void onStudentRecord(StudentDetail record);
    void onStudentTripleB(String studentId, String subjectId, String type);
}
