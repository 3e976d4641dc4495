/*
 * Pairs an exam session id with its display name, read from JSON by Gson and exposed only through
 * getters.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class ExamSession2 {
    @SerializedName("ExamSessionId")
    int examSessionId;
    @SerializedName("ExamSessionName")
    String examSessionName;

    public int getExamSessionId() {
        return examSessionId;
    }

    public String getExamSessionName() {
        return examSessionName;
    }
}
