package contract.presenter;

import entity.ClassEntity;
import java.util.List;

/**
 * Local lookups and deletion of a school's classes.
 */
public interface ClassLookup {
    List<ClassEntity> getClassesBySchool(int schoolId);

    boolean deleteClass(int classId);
}
