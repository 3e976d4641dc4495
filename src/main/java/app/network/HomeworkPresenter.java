/*
 * Lists students and changes their status for a StudentActionView through AttendanceRemote. Each
 * request builds a new AttendanceRemote bound to this presenter. Replies come back either as a
 * JSON string to showData or as a BaseResponse to showSuccess and showFailure, and each reply
 * hides progress first. Only showSuccess asks the view to refresh after its message.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import contract.network.HomeworkPresenterApi;

import model.remote.AttendanceRemote;
import model.value.BaseResponse;
import model.value.StudentInfo;

import app.registration.StudentActionView;

public class HomeworkPresenter implements HomeworkPresenterApi {

    private StudentActionView view;

    public HomeworkPresenter(StudentActionView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
        view.showProgress();
    }

    @Override
    public void showError(short errorCode, String errorBody) {
        // Any error, whatever its code, is shown as the no-students state rather than as a
        // message.
        view.hideProgress();
        view.onNoStudentsFound();
    }

    @Override
    public void showData(String data) {
        view.hideProgress();
        // A null body leaves the view without a list; only showError triggers the no-students
        // state.
        if(data != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<StudentInfo>>() {}.getType();
            List<StudentInfo> studentRecordList = gson.fromJson(data, type); // fetch all the records
            view.onStudentListLoaded(studentRecordList);
        }
    }

    @Override
    public void changeStudentStatus(String day, String schoolId) {
        AttendanceRemote model = new AttendanceRemote(this);
        model.updateLoginStatus(day, schoolId);
    }

    @Override
    public void showFailure(BaseResponse response) {
        view.hideProgress();
        view.showMessage(response.getMessage());
    }

    @Override
    public void fetchStudentList(int pageNo, int accountId, int year) {
        AttendanceRemote model = new AttendanceRemote(this);
        // Paged loads reply through showData.
        model.loadStudentsForBlocking(pageNo, accountId, year);
    }

    @Override
    public void showSuccess(BaseResponse response) {
        view.hideProgress();
        view.showMessageAndRefresh(response.getMessage());
    }
}
