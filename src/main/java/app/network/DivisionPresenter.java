/*
 * Manages class divisions for a school. Read methods delegate to DivisionRepository or
 * GroupRepository and return their lists. saveDivisions serialises a TeacherAllotment with the
 * division list and sends it through MasterRemoteSource under the CLASS_DIVISION_CONFIG code.
 * onMasterResult stores the returned divisions locally, then refreshes the view's sections and
 * reports success; every failing path ends with the same fixed error message as onError.
 */
package app.network;

import app.registration.ContactView;
import app.repo.DivisionRepository;
import app.repo.GroupRepository;
import com.google.gson.Gson;
import contract.listener.ConfigCallback;
import entity.ClassSummary;
import entity.SectionItem;
import java.util.List;
import model.remote.MasterRemoteSource;
import model.callback.PointTextCallback;
import model.value.ClassDivision3;
import model.value.ConfigType;
import model.value.TeacherAllotment;

public class DivisionPresenter implements contract.presenter.DivisionPresenter, ConfigCallback {
    private ContactView view;
    /**
     * Reassigned to a new repository by getDivisionList, getSections and onMasterResult, so no
     * state is carried between calls.
     */
    private DivisionRepository division;
    private PointTextCallback divisionModel;

    public DivisionPresenter(ContactView view) {
        this.view = view;

    }

    @Override
    public void showProgress() {

        view.showLoading();

    }

    @Override
    public List<ClassSummary> getClasses(int classId, int schoolId) {
        List<ClassSummary> divisionList ;
        GroupRepository repository = new GroupRepository();
        divisionList = repository.getGroups(classId);

        return divisionList;
    }

    @Override
    public boolean isDivisionExists(int recordId, String div) {
        boolean assigned;
        DivisionRepository repository = new DivisionRepository();
        assigned = repository.divisionExists(recordId, div);
        return assigned;
    }

    @Override
    public List<SectionItem> getDivisionList(int classId, int schoolId) {
        List<SectionItem> divisionList;
        division = new DivisionRepository();
        divisionList = division.getClassDivisions(classId, schoolId);
        return divisionList;
    }



    @Override
    public void onConfigProgress(int progress) {
    }

    @Override
    public void onError(short code, String message) {
        view.hideLoading();
        view.showError("Unable to configure division, Please try again later");

    }

    @Override
    public List<SectionItem> getSections(int schoolId) {
       division = new DivisionRepository();
       return division.getSchoolDivisions(schoolId);
    }


    @Override
    public void saveDivisions(int classId, int id, List<ClassDivision3> division) {
        Gson gson = new Gson();
        TeacherAllotment ct = new TeacherAllotment();
        ct.setSchoolId(classId);
        ct.setUserId(id);
        ct.setClassDivision(division);
        String data = gson.toJson(ct);
        sendDivisionRequest(data);

    }

    @Override
    public void onMasterResult(String data) {
        // A null body or null parse result counts as a failure and shows the same message as
        // onError.
        if(data != null){
            Gson gson = new Gson();
            final TeacherAllotment response = gson.fromJson(data, TeacherAllotment.class);
            if(response != null){
                 division = new DivisionRepository();
                 // A response without class divisions counts as a failure and shows the same
                 // message as onError.
                 if(response.getClassDivision() == null){
                     view.hideLoading();
                     view.showError("Unable to configure division, Please try again later");
                     return;
                 }
                 // Upserting before refreshSections lets the reloaded sections include the
                 // divisions just returned by the server.
                 division.upsertDivisions(response.getSchoolId(), response.getClassDivision());
                    view.hideLoading();
                    view.refreshSections();
                    view.onConfigSaved("Division configured successfully",response);
                    return;
            }
        }
        view.hideLoading();
        view.showError("Unable to configure division, Please try again later");

    }
    public void sendDivisionRequest(String data){
        // The remote source is kept in divisionModel, typed as PointTextCallback, and replaced on
        // every save.
        divisionModel = new MasterRemoteSource(this);
        divisionModel.configure(ConfigType.CLASS_DIVISION_CONFIG.getCode(), data);
    }
}
