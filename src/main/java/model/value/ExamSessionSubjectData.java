/*
 * Extends BaseResponse and is Serializable. It carries two Gson-decoded lists from the keys
 * "SessionData" and "SubjectData", and each getter returns the stored list, or null when its key
 * was absent.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ExamSessionSubjectData extends BaseResponse implements Serializable {
    public List<SessionInfo> getSessionData() {
        return sessionData;
    }

    public List<SubjectItem> getSubjectData() {
        return subjectData;
    }

    @SerializedName("SessionData")
    private List<SessionInfo> sessionData;
    @SerializedName("SubjectData")
    private List<SubjectItem> subjectData;
}
