/*
 * Session credentials returned at login: Gson maps the PascalCase keys onto a token and four
 * integer ids, and Serializable lets the whole object be written with Java serialization.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LoginSession implements Serializable {

    @SerializedName("Token")
    private String token;
    /**
     * Each integer id falls back to 0 when its key is missing from the JSON, so a real 0 can't be
     * told apart from an absent value.
     */
    @SerializedName("TrackerUserId")
    private int trackerUserId;
    @SerializedName("TrackerInsId")
    private int trackerInsId;
    @SerializedName("TrackerSession")
    private int trackerSession;
    @SerializedName("AppInsId")
    private int appInsId;

    public LoginSession() {}

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTrackerUserId() {
        return trackerUserId;
    }

    public void setTrackerUserId(int trackerUserId) {
        this.trackerUserId = trackerUserId;
    }

    public int getTrackerInsId() {
        return trackerInsId;
    }

    public void setTrackerInsId(int trackerInsId) {
        this.trackerInsId = trackerInsId;
    }

    public int getTrackerSession() {
        return trackerSession;
    }

    public void setTrackerSession(int trackerSession) {
        this.trackerSession = trackerSession;
    }

    public int getAppInsId() {
        return appInsId;
    }

    public void setAppInsId(int appInsId) {
        this.appInsId = appInsId;
    }

}
