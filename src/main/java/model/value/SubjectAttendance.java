/*
 * Per-subject attendance totals for one student: classes held and the counts of present, absent,
 * half-day, leave and present-on-duty marks, all read from JSON.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class SubjectAttendance {
    @SerializedName("SubjectName")
    private String  subjectName;
    /**
     * Each count is an int taken as sent; nothing here checks that they add up to totalClass or
     * works out a percentage.
     */
    @SerializedName("TotalClass")
    private int totalClass;
    @SerializedName("Present")
    private int present;
    @SerializedName("Absent")
    private int absent;
    @SerializedName("HalfDay")
    private int halfDay;
    @SerializedName("Leave")
    private int leave;
    @SerializedName("PresentOnDuty")
    private int presentOnDuty;

    public int getAbsent() {
        return absent;
    }

    public int getHalfDay() {
        return halfDay;
    }

    public int getLeave() {
        return leave;
    }

    public int getPresent() {
        return present;
    }

    public int getPresentOnDuty() {
        return presentOnDuty;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getTotalClass() {
        return totalClass;
    }
}
