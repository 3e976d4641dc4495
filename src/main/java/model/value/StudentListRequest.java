/*
 * Request body that a caller fills through setters for Gson to write as JSON: a user id, a college
 * id and a list of exam marks. There are no getters.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class StudentListRequest {
    @SerializedName("UserID")
    String userId;
    @SerializedName("CollegeID")
    String collegeId;
    @SerializedName("StudentList")
    List<ExamMark> studentList;

    public void setCollegeId(String collegeId) {
        this.collegeId = collegeId;
    }

    public void setStudentList(List<ExamMark> studentList) {
        this.studentList = studentList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
