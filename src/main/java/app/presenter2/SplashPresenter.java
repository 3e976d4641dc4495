/*
 * Passes itself as the callback to a new FacultyRemoteSource for each load. The progress and
 * result callbacks below then hide the view's progress and, on success, hand the list to the view.
 */
package app.presenter2;

import java.util.List;

import model.remote.FacultyRemoteSource;
import model.value.LeaveApplication2;
import ui.presenter.FacultyPresenter;
import view.callback.CategoryListView;

/**
 * Loads one user's leave applications through FacultyRemoteSource for a CategoryListView.
 */
public class SplashPresenter implements FacultyPresenter {
    private final CategoryListView view;

    public SplashPresenter(CategoryListView view) {
        this.view = view;
    }

    public void loadStudentLeaves(String uaId) {
        new FacultyRemoteSource(this).loadLeaves(uaId);
    }

    /**
     * Does nothing. Here the view's progress is only ever hidden, never shown.
     */
    @Override
    public void showProgress() {
    }

    /**
     * The response code and error text are dropped. The view only stops its progress and gets no
     * list.
     */
    @Override
    public void onError(short responseCode, String errorMessage) {
        view.hideProgress();
    }

    @Override
    public void onLeaveApplicationsLoaded(List<LeaveApplication2> applications) {
        view.hideProgress();
        view.onLeavesLoaded(applications);
    }
}
