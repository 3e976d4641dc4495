/*
 * Outgoing payload that pairs a session id and institute id with a list of StudentDetail entries;
 * it has setters only, so it is built and then serialized.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class StudentListRequest {

    @SerializedName("SessionId")
    private int sessionId;
    @SerializedName("InstituteId")
    private int instituteId;
    @SerializedName("StudentDetailList")
    private List<StudentDetail> studentDetailList;

    public StudentListRequest () {}

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setInstituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    public void setStudentDetailList(List<StudentDetail> studentDetailList) {
        this.studentDetailList = studentDetailList;
    }
}
