package model.value;

import d.b.b.v.c_2;

/**
 * The day count and the holiday flag arrive as strings, so callers must parse them.
 */
public class DayStatus extends BaseResponse {
    @c_2("Days")
    private String days;
    @c_2("JoiningDate")
    private String joiningDate;
    @c_2("IsHoliday")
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
