/*
 * Gson target whose "EventList" array becomes a list of calendar events; an absent key leaves the
 * list null.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class EventListResponse {
    @SerializedName("EventList")
    private List<CalendarEvent> eventList;

    public List<CalendarEvent> getEventList() {
        return eventList;
    }
}
