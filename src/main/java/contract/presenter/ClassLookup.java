package contract.presenter;

import entity.ClassEntity;
import java.util.List;

/**
 * Local lookups of a school's classes.
 */
public interface ClassLookup {
    List<ClassEntity> getAttendanceRecords(int schoolId);

    boolean isAttendanceMarked(int reportId);
}
