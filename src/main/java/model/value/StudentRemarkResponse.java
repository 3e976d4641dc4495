/*
 * Wraps the remark list, bound to the key getStudentdataRemark, together with a nested Status
 * object parsed as a BaseResponse.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentRemarkResponse {

    public List<RemarkEntry> getStudentRemarks() {
        return studentRemarks;
    }

    @SerializedName("getStudentdataRemark")
    List<RemarkEntry> studentRemarks;

    @SerializedName("Status")
    BaseResponse status;
}
