/*
 * Adds a division to a class, first on the server and then in the local SectionRepository.
 * addSection keeps the ClassDivision2 request and the class name in fields, then sends the request
 * as JSON through MasterRemoteSource under the class-division config code. onMasterResult combines
 * the stored request with the server's reply, saves the division locally and closes the dialog
 * through the handler. getClassMap and isSectionExists read local repositories only.
 */
package app.presenter.enroll;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;

import contract.common.PresenterCallback;
import contract.store.SectionService;

import entity.ClassEntity;

import model.callback.PointTextCallback;
import model.remote.MasterRemoteSource;
import model.value.BaseResponse;
import model.value.ClassDivision2;
import model.value.ConfigType;

import app.repo.ClassRepository;
import app.repo.SectionRepository;

import app.dialog.DialogActionHandler;

public class GradePresenter implements SectionService, PresenterCallback {

    private DialogActionHandler view;

    /**
     * Holds the last request sent; onMasterResult reads it, so a second addSection before the
     * reply replaces it.
     */
    private ClassDivision2 model;

    /**
     * The class name is not part of the request body; it is kept only for the local save.
     */
    private String className;

    public GradePresenter(DialogActionHandler view) {
        this.view = view;
    }

    @Override
    public LinkedHashMap<String, ClassEntity> getClassMap(int schoolId){
        ClassRepository repo = new ClassRepository();
        List<ClassEntity> classes = repo.getClassesBySchool(schoolId);
        // LinkedHashMap keeps the order the repository returned, keyed by class name; a repeated
        // name keeps its first position but takes the later entry's value.
        LinkedHashMap<String, ClassEntity> adapterClasses = new LinkedHashMap<>();
        for(ClassEntity aClass: classes){
            adapterClasses.put(aClass.getName(), aClass);
        }
        return adapterClasses;
    }


    @Override
    public void addSection(int schoolId, int classId, int userId, String className, String divisionName) {
        // This local model is the remote source. this.model below is the request body, which
        // onMasterResult reads back.
        PointTextCallback model = new MasterRemoteSource(this);
        Gson gson = new Gson();
        this.model = new ClassDivision2();
        this.model.setSchoolId(schoolId);
        this.model.setClassId(classId);
        this.model.setDivId(userId);
        this.model.setDivName(divisionName);
        this.className = className;
        model.configure(ConfigType.CLASS_DIVISION_CONFIG.getCode(), gson.toJson(this.model));
    }

    @Override
    public void onMasterResult(String data) {
        if(data != null){
            Gson gson = new Gson();
            BaseResponse response = gson.fromJson(data, BaseResponse.class);
            // The division id comes from the server reply. The class name comes from the stored
            // value, and the other values come from the stored request.
            saveGrades(model.getSchoolId(), model.getClassId(), response.getId(), className, model.getDivName());
        }
    }

    public void saveGrades(int schoolId, int classId, int divisionId, String className, String divisionName) {
        SectionRepository repo = new SectionRepository();
        repo.saveSection(divisionId, classId, schoolId, className, divisionName);
        // The dialog closes only after the local save on the success path; onError leaves it open.
        view.onCancelAction();
    }

    @Override
    public boolean isSectionExists(int schoolId, int classId, String className) {
        SectionRepository repo = new SectionRepository();
        return repo.sectionExists(schoolId, classId, className);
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
            view.onShowMessage(response.getMessage());
        }
    }

}
