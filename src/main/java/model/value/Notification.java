/*
 * Serializable notification decoded by Gson. It holds type, user, action, title, message text and
 * image URL strings, plus a nested Message2 object.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Notification implements Serializable {

    @SerializedName("Type")
    private String type;

    @SerializedName("UserId")
    private String userId;

    @SerializedName("Action")
    private String action;

    @SerializedName("Title")
    private String title;

    @SerializedName("Message")
    private String message;

    @SerializedName("ImgUrl")
    private String imgUrl;

    /**
     * Gson matches keys case-sensitively, so lower-case "message" fills this Message2 object while
     * capitalized "Message" fills the plain string above; one payload can carry both.
     */
    @SerializedName("message")
    private Message2 messageData;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMessage() {
        return message;
    }

    public Message2 getMessageData() {
        return messageData;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
