/*
 * Bundles one attendance summary with the per-student entries that belong to it, so both travel as
 * a single JSON object.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceRecord2 {
    @SerializedName("attendanceCount")
    private AttendanceCount attendanceCount;
    /**
     * Written under the singular key "attendanceEntry" even though it holds a list.
     */
    @SerializedName("attendanceEntry")
    private List<AttendanceEntry> attendanceEntries;

    public void setAttendanceCount(AttendanceCount attendanceCount) {
        this.attendanceCount = attendanceCount;
    }

    public void setAttendanceEntries(List<AttendanceEntry> attendanceEntries) {
        this.attendanceEntries = attendanceEntries;
    }
}
