/*
 * Subject configuration calls that answer directly: three methods return their lists to the caller
 * instead of through callbacks, and saveSubjects writes a list of SubjectAssignment values for two
 * int ids.
 */
package presenter.contract;

import entity.ClassSummary;
import entity.ProgramEntity;
import entity.Subject;
import java.util.List;
import model.value.SubjectAssignment;

/**
 * Subject configuration as seen by the subject configuration screen.
 */
public interface SubjectPresenterContract {
    List<ClassSummary> getSubjects(int classId, int schoolId);

    void saveSubjects(int recordId, int id, List<SubjectAssignment> subjects);

    List<ProgramEntity> getSubjectOptions(int month);

    List<Subject> getSubjectsByClass(int schoolId, String subject);
}
