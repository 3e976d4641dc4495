package app.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import contract.network.TimetablePresenterApi;

import model.remote.ClassSource;
import model.value.StudentInfo;

import app.registration.ClassMasterView;

/**
 * Loads students for a date, session and year into the view.
 */
public class TimetablePresenter implements TimetablePresenterApi {

    ClassMasterView view;

    public TimetablePresenter(ClassMasterView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showProgress();
    }

    @Override
    public void onSuccess(String data) {
        view.hideProgress();
        // A null reply leaves the shown list unchanged; only progress is hidden.
        if(data != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<StudentInfo>>() {}.getType();
            List<StudentInfo> studentInfoList = gson.fromJson(data, type);
            view.showStudents(studentInfoList);
        }
    }

    /**
     * Errors only clear progress. No message is shown.
     */
    @Override
    public void onFailure(short errorCode, String errorBody) {
        view.hideProgress();
    }

    @Override
    public void loadStudents(String date, String sessionId, String yearId) {
        ClassSource model = new ClassSource(this);
        model.loadCodes(date,sessionId,yearId);
    }
}
