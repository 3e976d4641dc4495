/*
 * Extends BaseResponse with a school's week-off rows and an integer lock value; the school and
 * session IDs can only be set, not read, through this class.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeekOffResponse extends BaseResponse{

    public int getIsLock() {
        return isLock;
    }

    public List<WeekConfig> getWeekOffs() {
        return weekOffs;
    }

    @SerializedName("SchoolId")
    int schoolId;

    @SerializedName("SessionId")
    int sessionId;

    /**
     * An int rather than a boolean, so callers compare getIsLock() with a number; it is 0 when the
     * key is missing.
     */
    @SerializedName("IsLock")
    int isLock;

    @SerializedName("WeekOff")
    List<WeekConfig>weekOffs;

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }
}
