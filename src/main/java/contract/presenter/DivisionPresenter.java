/*
 * Adds a lookup of a class's divisions within a school to the domain DivisionPresenter.
 */
package contract.presenter;

import entity.SectionItem;
import java.util.List;

/**
 * Presenter for class divisions.
 */
public interface DivisionPresenter extends domain.presenter.DivisionPresenter {
    List<SectionItem> getDivisionList(int classId, int schoolId);
}
