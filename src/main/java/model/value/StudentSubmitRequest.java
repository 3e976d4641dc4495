/*
 * Builds a JSON request that sends a list of per-student remark entries, one shared Remark string,
 * and the college and user ids. It has setters only and keeps the list reference as given.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class StudentSubmitRequest {
    @SerializedName("StudentList") List<StudentRemarkRequest> studentList;
    @SerializedName("CollegeId") String collegeId;
    @SerializedName("UserId") String userId;
    @SerializedName("Remark") String remark;

    public void setCollegeId(String collegeId) {
        this.collegeId = collegeId;
    }

    public void setStudentList(List<StudentRemarkRequest> studentList) {
        this.studentList = studentList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
