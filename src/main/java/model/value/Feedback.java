/*
 * Collects a feedback message with the sender's email, user name, user id and school id, so Gson
 * can send it as JSON; it has setters only.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class Feedback {

    @SerializedName("feedback")
    private String feedback;
    @SerializedName("email")
    private String email;
    @SerializedName("uaName")
    private String uaName;
    /**
     * The two ids are ints, so an id that was never set is sent as 0 instead of being left out.
     */
    @SerializedName("schoolId")
    private int schoolId;
    @SerializedName("uaId")
    private int uaId;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setUaId(int uaId) {
        this.uaId = uaId;
    }

    public void setUaName(String uaName) {
        this.uaName = uaName;
    }
}
