/*
 * Configures subjects for a school. Read methods delegate to GroupRepository, ProgramRepository,
 * SubjectRepository or DivisionRepository and return their lists. saveSubjects serialises a
 * TeacherAllotment holding the subjects and sends it through MasterRemoteSource under the
 * SUBJECT_CONFIG code. onMasterResult stores the returned subjects in SubjectRepository before
 * reporting success, and onError shows a fixed message.
 */
package app.network;

import app.registration.ContactView;
import app.repo.DivisionRepository;
import app.repo.GroupRepository;
import app.repo.ProgramRepository;
import app.repo.SubjectRepository;
import com.google.gson.Gson;
import contract.listener.ConfigCallback;
import entity.ClassSummary;
import entity.ProgramEntity;
import entity.SectionItem;
import entity.Subject;
import java.util.List;
import model.remote.MasterRemoteSource;
import model.callback.PointTextCallback;
import model.value.ConfigType;
import model.value.SubjectAssignment;
import model.value.TeacherAllotment;

public class SubjectPresenter implements contract.presenter.SubjectConfigurator, ConfigCallback {
    private ContactView view;
    private PointTextCallback subjectModel;

    public SubjectPresenter(ContactView view){
        this.view = view;
    }
    @Override
    public void showProgress() {
        view.showLoading();

    }

    @Override
    public List<ClassSummary> getSubjects(int classId, int schoolId) {
        List<ClassSummary> divisionList  ;
        GroupRepository repository = new GroupRepository();
        divisionList = repository.getGroups(classId);
        return divisionList;
    }

    @Override
    public void saveSubjects(int recordId, int id, List<SubjectAssignment> subjects) {
        // A null list sends nothing, so no request is made and no reply follows.
        if(subjects != null){
            Gson gson = new Gson();
            TeacherAllotment ct = new TeacherAllotment();
            ct.setSubjects(subjects);
            // The first argument is stored as the school id and the second as the user id.
            ct.setSchoolId(recordId);
            ct.setUserId(id);
            String data = gson.toJson(ct);
            sendSubjectRequest(data);
        }

    }

    @Override
    public List<ProgramEntity> getSubjectOptions(int month) {
        List<ProgramEntity> teacherOptions;
        ProgramRepository repository = new ProgramRepository();
        teacherOptions = repository.getPrograms(month);
        return teacherOptions;
    }

    @Override
    public void onMasterResult(String data) {
        view.hideLoading();
        // Null data only hides loading; no message reaches the view.
        if(data != null){
            Gson gson = new Gson();
            TeacherAllotment response = gson.fromJson(data, TeacherAllotment.class);
            SubjectRepository repository = new SubjectRepository();
            // Upserting before onConfigSaved means the stored subjects are in place when the view
            // reacts to success.
            repository.upsertSubjects(response.getSchoolId(),response.getSubjects());
            view.onConfigSaved("Subject configured successfully",response);
        }


    }

    @Override
    public void onConfigProgress(int progress) {

    }

    @Override
    public void onError(short code, String message) {
        view.hideLoading();
        view.showError("Unable to configure subject, Please try again later");


    }

    @Override
    public List<Subject> getSubjectsByClass(int schoolId, String subject) {
       return new SubjectRepository()
                .getSubjectsByClass(schoolId, subject);

    }

    @Override
    public List<Subject> getSubjectsByTerm(int schoolId, int year, int term) {
        // Forwards to getSubjectsByClassMedium with term as the second argument and year as the
        // third.
        return new SubjectRepository().getSubjectsByClassMedium(schoolId, term, year);
    }

    public List<SectionItem> getSubjectAssignments(int schoolId) {
        return new DivisionRepository().getDivisionsBySchool(schoolId);
    }

    public void sendSubjectRequest(String data){
        // The remote source is kept in subjectModel, typed as PointTextCallback, and replaced on
        // every save.
        subjectModel = new MasterRemoteSource(this);
        subjectModel.configure(ConfigType.SUBJECT_CONFIG.getCode(), data);
    }
}
