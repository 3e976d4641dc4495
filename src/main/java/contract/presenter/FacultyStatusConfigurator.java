package contract.presenter;

import entity.FacultyEntity;
import java.util.List;
import model.value.FacultyStatus;

/**
 * Presenter for the faculty list and faculty status changes.
 */
public interface FacultyStatusConfigurator {
    void changeFacultyStatus(int schoolId, int updatedBy, FacultyStatus status);

    List<FacultyEntity> getFacultyList(int schoolId);
}
