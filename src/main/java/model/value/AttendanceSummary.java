/*
 * Carries one date's attendance tally as parsed by Gson. Every count is kept as the raw string
 * from the JSON, so a caller must parse it before doing arithmetic; implementing Serializable lets
 * the whole tally pass through Java serialization.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AttendanceSummary implements Serializable {
    /**
     * Gson matches keys exactly, so only a payload key spelled "AttndanceDate" fills this field.
     * The date, the taken and not-taken counts aside, the date and school id have no getters.
     */
    @SerializedName("AttndanceDate")
    private String attendanceDate;
    @SerializedName("Total")
    private String total;
    @SerializedName("Present")
    private String present;
    @SerializedName("Pod")
    private String pod;
    @SerializedName("Leave")
    private String leave;
    @SerializedName("Absent")
    private String absent;
    @SerializedName("Taken")
    private String taken;
    @SerializedName("NotTaken")
    private String notTaken;
    @SerializedName("HalfDay")
    private String halfDay;
    @SerializedName("SchoolId")
    private String schoolId;

    public String getAbsent() {
        return absent;
    }

    public String getHalfDay() {
        return halfDay;
    }

    public String getLeave() {
        return leave;
    }

    public String getNotTaken() {
        return notTaken;
    }

    public String getPod() {
        return pod;
    }

    public String getPresent() {
        return present;
    }

    public String getTotal() {
        return total;
    }
}
