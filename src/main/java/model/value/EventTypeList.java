/*
 * Wrapper that Gson fills from a JSON object whose "EventType" array holds the event types.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A list of event types.
 */
public class EventTypeList {

    public List<EventType> getEventTypes() {
        return eventTypes;
    }

    @SerializedName("EventType")
    List<EventType> eventTypes;
}
