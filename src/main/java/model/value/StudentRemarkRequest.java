/*
 * Request body carrying a student ID and a student remark ID set through setters; any value left
 * unset stays null, and Gson omits it by default.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class StudentRemarkRequest {

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentRemarkId(String studentRemarkId) {
        this.studentRemarkId = studentRemarkId;
    }

    @SerializedName("StudentId")
    String studentId;

    @SerializedName("StudentRemarkId")
    String studentRemarkId;
}
