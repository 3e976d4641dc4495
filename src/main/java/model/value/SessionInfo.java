package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;

/**
 * Serializable and read-only session id and name.
 */
public class SessionInfo implements Serializable {
    @c_2("SessionId")
    private int sessionId;
    @c_2("SessionName")
    private String sessionName;

    public int getSessionId() {
        return sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }
}
