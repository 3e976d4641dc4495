/*
 * Contract the section screens use for divisions: lists of sections and classes per school, a
 * check whether a division name exists, and a save of a class's divisions.
 */
package domain.presenter;

import entity.ClassSummary;
import entity.SectionItem;
import java.util.List;
import model.value.ClassDivision3;

/**
 * Division (section) configuration as seen by the section screens.
 */
public interface DivisionPresenter {
    List<SectionItem> getSections(int schoolId);

    List<ClassSummary> getClasses(int classId, int schoolId);

    boolean isDivisionExists(int recordId, String div);

    void saveDivisions(int classId, int id, List<ClassDivision3> division);
}
