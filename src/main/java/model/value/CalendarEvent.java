package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;

/**
 * Every value, including flags and dates, is held as a string. eventType and clasDiv are stored
 * but have no getters.
 */
public class CalendarEvent implements Serializable {
    @c_2("CALID")
    private String calId;
    @c_2("EVENT_NAME")
    private String eventName;
    @c_2("EVENT_DESCRIPT")
    private String eventDescript;
    @c_2("IS_EVENT_ACTIVE")
    private String eventActive;
    @c_2("USERID")
    private String userId;
    @c_2("HOME_IMAGE_URL")
    private String homeImageUrl;
    @c_2("EVENTTYPE")
    private String eventType;
    @c_2("EVENT_DATE")
    private String eventDate;
    @c_2("FACULTYNAME")
    private String facultyName;
    @c_2("EVENT_TO_DATE")
    private String eventToDate;
    @c_2("CLASDIV")
    private String clasDiv;
    @c_2("ATTSTATUS")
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

    /**
     * This is the only setter, so eventActive is the one field that can change after the object is
     * filled.
     */
    public void setEventActive(String eventActive) {
        this.eventActive = eventActive;
    }
}
