/*
 * Loads the admin dashboard for a StudentListView through UserSchoolSource. loadDashboard sends
 * the enroll and faculty ids with this presenter as its callback. onDashboardData parses the reply
 * as FacultyData, and onFailure passes the raw code and body on; each reply hides progress first.
 */
package app.network;

import com.google.gson.Gson;

import contract.data.DashboardPresenter;

import model.remote.UserSchoolSource;
import model.value.FacultyData;

import app.registration.StudentListView;

public class ProfilePresenter implements DashboardPresenter {

    StudentListView view;

    public ProfilePresenter(StudentListView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showProgress();
    }

    @Override
    public void loadDashboard(int enrollId, int facultyId) {
        UserSchoolSource model = new UserSchoolSource(this);
        model.loadAdminDashboard(enrollId,facultyId);
    }

    @Override
    public void onDashboardData(String data) {
        view.hideProgress();
        if(view != null){
            Gson gson = new Gson();
            FacultyData facultyData = gson.fromJson(data, FacultyData.class);
            view.onDashboardLoaded(facultyData);
        }
    }

    @Override
    public void onFailure(short errorCode, String errorBody) {
        view.hideProgress();
        view.onError(errorCode, errorBody);
    }
}
