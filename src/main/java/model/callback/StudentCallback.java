package model.callback;

import model.value.StudentDetail;

/**
 * loadStudent receives the whole subject list as a single string.
 */
public interface StudentCallback {
    void loadPhoto(String id, String type, String schoolId);
    void loadStudent(String subjectList);
    void editStudent(StudentDetail record);
    void updatePhoto(String id, String type, String photo);
}
