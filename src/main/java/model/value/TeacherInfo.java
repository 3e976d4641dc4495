package model.value;

import d.b.b.v.c_2;

/**
 * Read-only teacher row: the fields have no setters and there is no constructor that takes them.
 */
public class TeacherInfo {
    @c_2("FacultyName")
    private String facultyName;
    @c_2("Photo")
    private String photo;
    @c_2("Subject")
    private String subject;
    @c_2("TeacherId")
    private int teacherId;

    public String getFacultyName() {
        return facultyName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSubject() {
        return subject;
    }

    public int getTeacherId() {
        return teacherId;
    }
}
