/*
 * One weekday row of a school's week schedule: the day name, flags for weeks one to four, an
 * active-day flag, and integer day number, weekly-off, first-day-of-week and school ID values,
 * plus a lock flag. Keys are upper case, unlike most of this package.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class WeekConfig {
    public String getDayName() {
        return dayName;
    }

    public boolean isActiveDayNo() {
        return activeDayNo;
    }

    public boolean isWeek1() {
        return week1;
    }

    public boolean isWeek2() {
        return week2;
    }

    public boolean isWeek3() {
        return week3;
    }

    public boolean isWeek4() {
        return week4;
    }

    /**
     * Only the four week flags and activeDayNo have setters, so these are the only values code can
     * change after parsing. The integer fields and lock keep what was read.
     */
    public void setActiveDayNo(boolean activeDayNo) {
        this.activeDayNo = activeDayNo;
    }

    public void setWeek1(boolean week1) {
        this.week1 = week1;
    }

    public void setWeek2(boolean week2) {
        this.week2 = week2;
    }

    public void setWeek3(boolean week3) {
        this.week3 = week3;
    }

    public void setWeek4(boolean week4) {
        this.week4 = week4;
    }

    @SerializedName("DAYNAME")
    String dayName;

    @SerializedName("WEEK1")
    boolean week1;

    @SerializedName("WEEK2")
    boolean week2;

    @SerializedName("WEEK3")
    boolean week3;

    @SerializedName("WEEK4")
    boolean week4;

    @SerializedName("DAYNO")
    int dayNo;

    @SerializedName("WEEKLYOFF")
    int weeklyOff;

    @SerializedName("FirstDayOfWeek")
    int firstDayOfWeek;

    @SerializedName("LOCK")
    boolean lock;

    @SerializedName("SCHOOLID")
    int schoolId;

    @SerializedName("ACTIVEDAYNO")
    boolean activeDayNo;

}
