/*
 * Extends the common reply envelope with a day count, a joining date and a holiday value, all kept
 * as strings, so one Gson parse fills both the error fields and these.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class DayStatus extends BaseResponse {
    @SerializedName("Days")
    private String days;
    @SerializedName("JoiningDate")
    private String joiningDate;
    @SerializedName("IsHoliday")
    private String isHoliday;

    public String getIsHoliday() {
        return isHoliday;
    }

    public String getJoiningDate() {
        return joiningDate;
    }

    public String getDays() {
        return days;
    }
}
