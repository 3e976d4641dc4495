package contract.network;

import listener.request.ClassPresenter;

/**
 * Presenter for the student list of a class division; receives the remote callbacks.
 */
public interface TimetablePresenterApi extends ClassPresenter {
    void loadStudents(String schoolId, String classId, String divId);
}
