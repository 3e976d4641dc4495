/*
 * Holds one calendar event as parsed by Gson from upper-case JSON keys. All values, dates and the
 * active flag included, are kept as strings, so callers compare or parse them themselves. Only the
 * active flag can be changed after parsing, which lets an event be updated in memory without
 * touching the other fields.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CalendarEvent implements Serializable {
    @SerializedName("CALID")
    private String calId;
    @SerializedName("EVENT_NAME")
    private String eventName;
    @SerializedName("EVENT_DESCRIPT")
    private String eventDescript;
    /**
     * Kept as text rather than a boolean, so Gson stores whatever string the server sends; nothing
     * here checks its form.
     */
    @SerializedName("IS_EVENT_ACTIVE")
    private String eventActive;
    @SerializedName("USERID")
    private String userId;
    @SerializedName("HOME_IMAGE_URL")
    private String homeImageUrl;
    @SerializedName("EVENTTYPE")
    private String eventType;
    @SerializedName("EVENT_DATE")
    private String eventDate;
    @SerializedName("FACULTYNAME")
    private String facultyName;
    @SerializedName("EVENT_TO_DATE")
    private String eventToDate;
    /**
     * The class-division and event-type values have no getters and are only carried through
     * parsing and Java serialization.
     */
    @SerializedName("CLASDIV")
    private String clasDiv;
    @SerializedName("ATTSTATUS")
    private String attStatus;

    public String getAttStatus() {
        return attStatus;
    }

    public String getCalId() {
        return calId;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getEventDescript() {
        return eventDescript;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventToDate() {
        return eventToDate;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public String getHomeImageUrl() {
        return homeImageUrl;
    }

    public String getEventActive() {
        return eventActive;
    }

    public String getUserId() {
        return userId;
    }

    public void setEventActive(String eventActive) {
        this.eventActive = eventActive;
    }
}
