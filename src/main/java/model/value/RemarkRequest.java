/*
 * Builds the body of a remark request. The class has only setters, so the remark list and the
 * user, course and college IDs come from the caller. Gson maps each field to its annotated key,
 * with the list under the lowercase key "remark".
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RemarkRequest {
    @SerializedName("remark")
    List<StudentRemarkRequest> remarks;

    @SerializedName("UserId")
    String userId;

    @SerializedName("CourseId")
    String courseId;

    @SerializedName("CollegeId")
    String collegeId;

    public void setCollegeId(String collegeId) {
        this.collegeId = collegeId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setRemarks(List<StudentRemarkRequest> remarks) {
        this.remarks = remarks;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
