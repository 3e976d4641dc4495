/*
 * Changes whether a faculty member is active. changeFacultyStatus wraps the status in a
 * TeacherAllotment, serialises it and sends it through MasterRemoteSource under the
 * FACULTY_STATUS_CONFIG code, with this presenter as callback. onMasterResult applies the returned
 * status to the local FacultyRepository before reporting success, and onError shows a fixed
 * message.
 */
package app.network;

import app.registration.ContactView;
import app.repo.FacultyRepository;
import com.google.gson.Gson;
import contract.listener.ConfigCallback;
import entity.FacultyEntity;
import java.util.List;
import model.remote.MasterRemoteSource;
import model.value.ConfigType;
import model.value.FacultyStatus;
import model.value.TeacherAllotment;

public class FacultyStatusPresenter implements contract.presenter.FacultyStatusConfigurator, ConfigCallback {
    private ContactView view;
    public FacultyStatusPresenter(ContactView view){
        this.view = view;
    }
    @Override
    public void showProgress() {
        view.showLoading();
    }

    @Override
    public void changeFacultyStatus(int schoolId, int updatedBy, FacultyStatus status) {
        TeacherAllotment teacherAllotment = new TeacherAllotment();
        teacherAllotment.setSchoolId(schoolId);
        teacherAllotment.setUserId(updatedBy);
        teacherAllotment.setFacultyStatus(status);
        Gson gson = new Gson();
        String jsonData = gson.toJson(teacherAllotment);
        sendFacultyStatusRequest(jsonData);
    }

    @Override
    public List<FacultyEntity> getFacultyList(int schoolId) {
        FacultyRepository repository= new FacultyRepository();
        return repository.getFacultiesBySchool(schoolId);

    }

    public void  sendFacultyStatusRequest(String data){
        MasterRemoteSource remoteSource = new MasterRemoteSource(this);
        remoteSource.configure(ConfigType.FACULTY_STATUS_CONFIG.getCode(), data);


    }

    @Override
    public void onMasterResult(String data) {
        view.hideLoading();
        // Null data only hides loading; no message reaches the view.
        if(data != null){
            Gson gson = new Gson();
            TeacherAllotment response = gson.fromJson(data, TeacherAllotment.class);
            FacultyRepository facultyRepository = new FacultyRepository();
            FacultyStatus status = response.getFacultyStatus();
            // Only state 1 counts as active; a state of 0, 2 or any other value marks the record
            // inactive.
            boolean active = status.getFacultyState() == 1;
            // The local flag follows the server's reply, not the status sent in the request.
            facultyRepository.setFacultyActive(status.getRecordId(), active);
            view.onConfigSaved("Faculty status changed successfully",response);
        }


    }

    @Override
    public void onConfigProgress(int progress) {

    }

    @Override
    public void onError(short code, String message) {
        view.hideLoading();
        view.showError("Unable to change faculty Status, Please try again later");

    }
}
