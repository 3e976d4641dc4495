/*
 * Leave list callbacks: progress, an error with a short code and message, and success with a list
 * of LeaveApplication2 values.
 */
package ui.presenter;

import java.util.List;
import model.value.LeaveApplication2;

/**
 * Receives the leave list from FacultyRemoteSource.
 */
public interface FacultyPresenter {
    void showProgress();
    void onError(short responseCode, String errorMessage);
    void onLeaveApplicationsLoaded(List<LeaveApplication2> applications);
}
