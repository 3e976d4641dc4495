/*
 * Serializable wrapper holding the ExamEvent entries that Gson reads from the "TodaysEvent" array,
 * exposed by one getter.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class TodaysEventList implements Serializable {

    @SerializedName("TodaysEvent")
    private List<ExamEvent> todaysEvents;

    public List<ExamEvent> getTodaysEvents() {
        return todaysEvents;
    }
}
