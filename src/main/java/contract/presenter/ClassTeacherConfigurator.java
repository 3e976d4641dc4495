/*
 * Reads and writes class-teacher and subject-teacher allotments. Every lookup map it returns is
 * keyed by a string. saveClassTeacher stores a list of AllottedClass for a school and user id, and
 * getSubjectAssignments returns a list for a class in a school.
 */
package contract.presenter;

import entity.AssignmentEntity;
import entity.FacultyEntity;
import entity.FacultyStatusEntity;
import entity.SectionItem;
import java.util.List;
import java.util.Map;
import model.value.AllottedClass;

/**
 * Presenter for class-teacher allotment.
 */
public interface ClassTeacherConfigurator {
    Map<String, FacultyEntity> getClassTeacherMap(int schoolId);

    void saveClassTeacher(int schoolId, int userid, List<AllottedClass> allotted);

    Map<String, FacultyStatusEntity> getTeacherOptions(int id);

    List<AssignmentEntity> getSubjectAssignments(int classId, int schoolId);

    Map<String, FacultyEntity> getSubjectMap(int classId);

    Map<String, List<SectionItem>> getSubjectGroups(int divisionId);

    Map<String, FacultyStatusEntity> getFacultyMap(int schoolId);
}
