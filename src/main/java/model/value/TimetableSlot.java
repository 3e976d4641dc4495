/*
 * Holds one timetable entry as public string fields matched to camelCase JSON keys by Gson, with
 * no accessors: subject, class, division, slot, faculty, day and time range.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class TimetableSlot {

    @SerializedName("subName")
    public String subName;

    @SerializedName("divName")
    public String divName;

    @SerializedName("className")
    public String className;

    @SerializedName("slotName")
    public String slotName;

    @SerializedName("facultyName")
    public String facultyName;

    /**
     * dayNo and the times are strings, so ordering slots numerically requires parsing them first.
     */
    @SerializedName("dayNo")
    public String dayNo;

    @SerializedName("timeFrom")
    public String timeFrom;

    @SerializedName("timeTo")
    public String timeTo;

    @SerializedName("day")
    public String day;

    @SerializedName("fPhoto")
    public String fPhoto;

    public TimetableSlot() {

    }
}
