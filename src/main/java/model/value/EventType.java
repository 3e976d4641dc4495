/*
 * Holds one event type, with the id and name both parsed by Gson as strings. It has getters only,
 * so values come solely from JSON.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class EventType {
    @SerializedName("EventTypeId")
    private String eventTypeId;
    @SerializedName("EventTypeName")
    private String eventTypeName;

    public String getEventTypeId() {
        return eventTypeId;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }
}
