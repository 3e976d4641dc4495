/*
 * Saves a faculty assignment for a category and class, and lists a school's faculty.
 */
package contract.data;

import java.util.List;

import entity.FacultyEntity;
import model.value.FacultyAssignment;

public interface FacultyRepository {
    void saveFacultyAssignment(int categoryId, int classId, FacultyAssignment assignment);

    List<FacultyEntity> getFacultyList(int schoolId);
}
