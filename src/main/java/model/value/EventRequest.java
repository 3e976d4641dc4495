/*
 * Request body filled through setters and written by Gson: school, user, class, division and event
 * IDs, plus the list of students under the key StudentUniqueCode. Fields never set stay null, and
 * Gson by default leaves null fields out of the output.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventRequest {

    @SerializedName("SchoolId")
    String schoolId;
    @SerializedName("UaId")
    String uaId;
    @SerializedName("ClassID")
    String classId;
    @SerializedName("DivId")
    String divId;
    @SerializedName("EventId")
    String eventId;
    @SerializedName("StudentUniqueCode")
    List<StudentInfo> studentUniqueCodes;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setDivId(String divId) {
        this.divId = divId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentUniqueCodes(List<StudentInfo> studentUniqueCodes) {
        this.studentUniqueCodes = studentUniqueCodes;
    }

    public void setUaId(String uaId) {
        this.uaId = uaId;
    }
}
