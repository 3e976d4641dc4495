/*
 * Holds a session id and name parsed by Gson. It is Serializable, so it can be passed whole
 * through Java serialization.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SessionInfo implements Serializable {
    @SerializedName("SessionId")
    private int sessionId;
    @SerializedName("SessionName")
    private String sessionName;

    public int getSessionId() {
        return sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }
}
