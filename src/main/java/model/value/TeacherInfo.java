/*
 * Holds a teacher's name, photo, subject and numeric id as parsed by Gson, with getters only. An
 * absent id reads as 0, and the photo is whatever string the JSON carries.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class TeacherInfo {
    @SerializedName("FacultyName")
    private String facultyName;
    @SerializedName("Photo")
    private String photo;
    @SerializedName("Subject")
    private String subject;
    @SerializedName("TeacherId")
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
