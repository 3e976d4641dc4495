/*
 * Gson-mapped schedule reply holding the timetable slots and a list of week-off strings.
 */
package model.value;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Actually serializing an instance also needs TimetableSlot to be Serializable, or Java throws
 * NotSerializableException.
 */
public class ClassScheduleResponse implements Serializable {
    @SerializedName("schedules")
    List<TimetableSlot> schedules;
    /**
     * The JSON key is the singular weekOffDay, while the field is plural; the annotation, not the
     * field name, decides the binding.
     */
    @SerializedName("weekOffDay")

    List<String> weekOffDays;

    public List<TimetableSlot> getSchedules() {
        return schedules;
    }

    public List<String> getWeekOffDays() {
        return weekOffDays;
    }
}
