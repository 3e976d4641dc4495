/*
 * Holds an exam session's id and name as read from JSON; both stay null when their keys are
 * absent.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class ExamSession {
    @SerializedName("ExamSessionId") String examSessionId;
    @SerializedName("ExamSessionName") String examSessionName;

    public String getExamSessionId() {
        return examSessionId;
    }

    public String getExamSessionName() {
        return examSessionName;
    }
}
