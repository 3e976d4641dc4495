/*
 * Creates a school class on the server and then in the local ClassRepository. createClass stores a
 * SchoolClass request in a field and sends it as JSON through MasterRemoteSource under the class
 * config code. onMasterResult takes the id from the server's BaseResponse, saves the class locally
 * with the stored name and school id, and closes the dialog. isClassNameTaken checks only the
 * local store, and errors show the server's message through the listener.
 */
package app.presenter.enroll;

import com.google.gson.Gson;

import contract.common.PresenterCallback;
import contract.store.ClassPresenterApi;

import model.remote.MasterRemoteSource;
import model.value.BaseResponse;
import model.value.ConfigType;
import model.value.SchoolClass;

import app.repo.ClassRepository;

import app.dialog.DialogActionListener;

public class EnrollmentPresenter implements ClassPresenterApi, PresenterCallback {

    private DialogActionListener view;

    private SchoolClass model;

    public EnrollmentPresenter(DialogActionListener view) {
        this.view = view;
    }


    @Override
    public boolean isClassNameTaken(String className, int schoolId) {
        ClassRepository repo = new ClassRepository();
        return repo.classExists(className, schoolId);
    }

    @Override
    public void createClass(int userId, String className, int schoolId) {
        Gson gson = new Gson();
        // Kept in a field because onMasterResult reads the class name and school id after the reply. A
        // second call before that reply replaces it.
        model = new SchoolClass();
        model.setClassId(userId);
        model.setClassName(className);
        model.setSchoolId(schoolId);
        new MasterRemoteSource(this).configure(ConfigType.CLASS_CONFIG.getCode(), gson.toJson(model));
    }


    @Override
    public void onMasterResult(String data) {
        // A null body leaves the dialog open, and nothing is saved.
        if(data != null){
            Gson gson = new Gson();
            BaseResponse response = gson.fromJson(data, BaseResponse.class);
            // The saved class id is the one the server returned, not the value sent in the
            // request.
            submit(response.getId(), model.getClassName(), model.getSchoolId());
            view.onCancel();
        }
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void onProgress(int percentDone) {

    }

    @Override
    public void onError(short errorCode, String errorBody) {
        // A null error body shows no message, and the dialog stays open.
        if(errorBody != null){
            Gson gson = new Gson();
            BaseResponse response = gson.fromJson(errorBody, BaseResponse.class);
            view.onMessage(response.getMessage());
        }
    }

    public boolean submit(int classId, String className, int schoolId) {
        ClassRepository repo = new ClassRepository();
        repo.saveClass(classId, className, schoolId);
        // Returns false whether or not the save ran; onMasterResult ignores the value.
        return false;
    }

}
