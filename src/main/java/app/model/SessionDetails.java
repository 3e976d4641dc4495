/*
 * Request body for creating a session. It holds the institute, session number and name, active
 * flag, and start and end dates. The caller fills it only through setters before it is sent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class SessionDetails extends BaseResponse {

    @SerializedName("InstituteId")
    private int instituteId;
    @SerializedName("SessionNo")
    private int sessionNo;
    @SerializedName("SessionName")
    private String sessionName;
    /**
     * Goes out as false unless setActive(true) is called.
     */
    @SerializedName("IsActive")
    private boolean active;
    /**
     * Dates are plain strings sent exactly as set, with no format check here.
     */
    @SerializedName("StartDate")
    private String startDate;
    @SerializedName("EndDate")
    private String endDate;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setInstituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public void setSessionNo(int sessionNo) {
        this.sessionNo = sessionNo;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
