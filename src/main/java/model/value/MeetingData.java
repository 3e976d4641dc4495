/*
 * Serializable grouping of online classes into today's, upcoming and expired lists, each filled by
 * Gson from its own key. The split comes from the JSON, and nothing here sorts an entry or moves
 * it between lists.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MeetingData implements Serializable {

    @SerializedName("TodaysMeeting")
    private List<OnlineClass> todaysMeetings;
    @SerializedName("UpcomingMeeting")
    private List<OnlineClass> upcomingMeetings;
    @SerializedName("ExpiredMeeting")
    private List<OnlineClass> expiredMeetings;

    public List<OnlineClass> getExpiredMeetings() {
        return expiredMeetings;
    }

    public List<OnlineClass> getTodaysMeetings() {
        return todaysMeetings;
    }

    public List<OnlineClass> getUpcomingMeetings() {
        return upcomingMeetings;
    }
}
