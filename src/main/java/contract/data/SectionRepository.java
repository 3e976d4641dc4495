/*
 * Reads a school's faculty, sections and allotments, mostly as String-keyed maps, and saves a
 * class's subjects per category and class.
 */
package contract.data;

import java.util.List;
import java.util.Map;

import entity.ClassSubjectEntity;
import entity.FacultyEntity;
import entity.SectionEntity;
import entity.SubjectAllotmentEntity;
import model.value.ClassSubject;

public interface SectionRepository {
    Map<String, FacultyEntity> getFaculty(int schoolId);

    void saveClassSubjects(int categoryId, int classId, List<ClassSubject> subjects);

    Map<String, SectionEntity> getSections(int schoolId);

    List<ClassSubjectEntity> getClassSubjects(int categoryId, int classId);

    /**
     * getFaculty and getFacultyById share one signature, as do getSections and getSectionsById;
     * each pair differs only by name, so the right one must be chosen by name.
     */
    Map<String, FacultyEntity> getFacultyById(int schoolId);

    Map<String, List<SubjectAllotmentEntity>> getGroupedAllotments(int schoolId);

    Map<String, SectionEntity> getSectionsById(int schoolId);
}
