/*
 * Reads the classes of a school, or only whether it has any.
 */
package contract.data;

import java.util.List;

import entity.ClassEntity;

public interface ClassRepository {
    List<ClassEntity> getClasses(int schoolId);

    boolean hasClasses(int schoolId);
}
