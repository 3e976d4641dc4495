package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MeetingData implements Serializable {

    /**
     * Each group is filled from its own key; a missing key leaves that list null rather than
     * empty.
     */
    @SerializedName("TodaysMeeting")
    private List<Meeting> todaysMeetings;
    @SerializedName("UpcomingMeeting")
    private List<Meeting> upcomingMeetings;
    @SerializedName("ExpiredMeeting")
    private List<Meeting> expiredMeetings;

    public List<Meeting> getExpiredMeetings() {
        return expiredMeetings;
    }

    public List<Meeting> getTodaysMeetings() {
        return todaysMeetings;
    }

    public List<Meeting> getUpcomingMeetings() {
        return upcomingMeetings;
    }
}
