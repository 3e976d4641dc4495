/*
 * Saves subject assignments and reads class summaries, subjects and a school's programs.
 */
package contract.data;

import java.util.List;

import entity.ClassSummary;
import entity.ProgramEntity;
import entity.Subject;
import model.value.SubjectAssignment;

public interface SubjectRepository {
    void saveSubjects(int b, int oldContactIds, List<SubjectAssignment> subjects);

    List<ClassSummary> getClassSummaries(int categoryId,int s);

    /**
     * getSubjects takes an int and a String, while getSubjectsForClass takes three ints.
     */
    List<Subject> getSubjects(int s,String s1);

    List<ProgramEntity> getPrograms(int schoolId);

    List<Subject> getSubjectsForClass(int categoryId,int contactId,int profileId);

}
