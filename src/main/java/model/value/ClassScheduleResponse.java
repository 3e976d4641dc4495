package model.value;

import java.io.Serializable;
import java.util.List;

import d.b.b.v.c_2;

/**
 * Serializable, so TimetableSlot must be serializable too, or writing a non-empty list fails.
 */
public class ClassScheduleResponse implements Serializable {
    @c_2("schedules")
    List<TimetableSlot> schedules;
    /**
     * The blank line does not detach this annotation, which still applies to weekOffDays.
     */
    @c_2("weekOffDay")

    List<String> weekOffDays;

    public List<TimetableSlot> getSchedules() {
        return schedules;
    }

    public List<String> getWeekOffDays() {
        return weekOffDays;
    }
}
