/*
 * Serializable event record decoded by Gson. Title, description and date-time strings are exposed
 * through getters, while the subject, common and session ids are held only as fields.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ExamEvent  implements Serializable {
    @SerializedName("SubjectId")
    private int subjectId;

    @SerializedName("CommonId")
    private int commonId;
    @SerializedName("Title")
    private String title;
    @SerializedName("Description")
    private String description;

    public String getDescription() {
        return description;
    }

    /**
     * Returns the date-time exactly as received; nothing here parses or checks its format.
     */
    public String getEventDateTime() {
        return eventDateTime;
    }

    @SerializedName("EventDateTime")
    private String eventDateTime;

    public String getTitle() {
        return title;
    }

    @SerializedName("SessionId")
    private int sessionId;




}
