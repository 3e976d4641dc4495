package model.value;

import d.b.b.v.c_2;

/**
 * Event type id and name, both strings, read-only.
 */
public class EventType {
    @c_2("EventTypeId")
    private String eventTypeId;
    @c_2("EventTypeName")
    private String eventTypeName;

    public String getEventTypeId() {
        return eventTypeId;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }
}
