/*
 * Storage contract for class summaries and subject allotments, read per category and class or for
 * a whole school.
 */
package contract.data;

import java.util.List;

import entity.ClassSummary;
import entity.SubjectAllotmentEntity;
import model.value.SectionAllotment;

public interface AllotmentStore {
    List<ClassSummary> getClassSummaries(int categoryId, int classId);

    /**
     * Answers only yes or no for a section name within a school.
     */
    boolean hasSection(int schoolId, String name);

    List<SubjectAllotmentEntity> getAllotments(int categoryId, int classId);

    List<SubjectAllotmentEntity> getAllAllotments(int schoolId);

    void saveAllotments(int categoryId, int classId, List<SectionAllotment> allotments);
}
