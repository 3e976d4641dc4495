/*
 * Carries an app-update notice parsed by Gson: a force flag, the version code to compare against,
 * a message and a list of what's-new lines.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppUpdateInfo implements Serializable {
    /**
     * Reads as false when the IsForceUpdate key is missing.
     */
    @SerializedName("IsForceUpdate")
    private boolean isForceUpdate;
    @SerializedName("VersionCode")
    private int versionCode;
    @SerializedName("Message")
    private String message;
    @SerializedName("WhatsNew")
    private List<String> whatsNew;

    public String getMessage() {
        return message;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public List<String> getWhatsNew() {
        return whatsNew;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }
}
