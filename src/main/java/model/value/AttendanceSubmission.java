/*
 * Gathers what is sent when attendance is submitted: school, event, user and date as strings, plus
 * the per-student records.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceSubmission {
    @SerializedName("schoolId")
    String schoolId;
    @SerializedName("eventId")
    String eventId;
    @SerializedName("uaId")
    String uaId;
    @SerializedName("attDate")
    String attDate;
    /**
     * The list goes out under the key "student"; the fields have package access, so code in
     * model.value can also set them without the setters.
     */
    @SerializedName("student")
    List<AttendanceRecord4> students;


    public void setAttDate(String attDate) {
        this.attDate = attDate;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudents(List<AttendanceRecord4> students) {
        this.students = students;
    }

    public void setUaId(String uaId) {
        this.uaId = uaId;
    }
}
