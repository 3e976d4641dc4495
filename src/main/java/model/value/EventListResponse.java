package model.value;

import d.b.b.v.c_2;
import java.util.List;

/**
 * Wraps the event list. It does not extend BaseResponse, so it has no error flag.
 */
public class EventListResponse {
    @c_2("EventList")
    private List<CalendarEvent> eventList;

    public List<CalendarEvent> getEventList() {
        return eventList;
    }
}
