/*
 * Configures class teachers and subject assignments for a school. Lookup methods read local
 * repositories and turn the rows into name-keyed LinkedHashMaps or merged lists for the view.
 * saveClassTeacher serialises a TeacherAllotment to JSON and sends it through MasterRemoteSource
 * with this presenter as the callback. onMasterResult writes the echoed allotment back into
 * AssignmentRepository before telling the view, so local data matches what the server returned,
 * while onError only shows a fixed message.
 */
package app.network;

import app.registration.ContactView;
import app.repo.AssignmentRepository;
import app.repo.DivisionRepository;
import app.repo.FacultyRepository;
import app.repo.FacultyStatusRepository;
import app.repo.TimetableRepository;
import com.google.gson.Gson;
import contract.listener.ConfigCallback;
import entity.AllotmentSelection;
import entity.AssignmentEntity;
import entity.FacultyEntity;
import entity.FacultyStatusEntity;
import entity.SectionItem;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import model.remote.MasterRemoteSource;
import model.value.AllottedClass;
import model.value.ConfigType;
import model.value.TeacherAllotment;

public class ClassTeacherPresenter implements contract.presenter.ClassTeacherConfigurator, ConfigCallback {
    private ContactView view;
    public ClassTeacherPresenter(ContactView view){
        this.view = view;
    }
    @Override
    public void showProgress() {
        view.showLoading();

    }

    /**
     * Keeps only active faculties that appear as the faculty of at least one timetable row, keyed
     * by name in teacher order. A teacher matched by several rows is put under the same key again,
     * so it still appears once. If two teachers share a name, only the later one is kept, at the
     * earlier one's position.
     */
    @Override
    public Map<String, FacultyEntity> getClassTeacherMap(int schoolId) {
        FacultyRepository repository = new FacultyRepository();
        List<FacultyEntity> teachers = repository.getActiveFaculties(schoolId);
        List<AllotmentSelection> timetables = new TimetableRepository().getTimetableBySchool(schoolId);
        Map<String, FacultyEntity> teacherMap = new LinkedHashMap<>();
        if(teachers != null){
            for(FacultyEntity ct : teachers){

                for (AllotmentSelection cd : timetables){
                    if(ct.getId() == cd.getFacultyId()){

                        teacherMap.put(ct.getName(), ct);

                    }
                }
            }

        }

        return teacherMap;
    }

    @Override
    public void saveClassTeacher(int schoolId, int userid, List<AllottedClass> allotted) {
        TeacherAllotment teacherAllotment = new TeacherAllotment();
        teacherAllotment.setUserId(userid);
        teacherAllotment.setSchoolId(schoolId);
        teacherAllotment.setAllottedClass(allotted);
        Gson gson = new Gson();
        String jsonData = gson.toJson(teacherAllotment);
        sendClassTeacherRequest( jsonData);


    }

    @Override
    public Map<String, FacultyStatusEntity> getTeacherOptions(int id) {
        FacultyStatusRepository repository = new FacultyStatusRepository();
        List<FacultyStatusEntity> teachers = repository.getActiveStatusBySchool(id);
        Map<String, FacultyStatusEntity> teacherMap = new LinkedHashMap<>();
        // The placeholder is inserted first so it heads the map's iteration order; a teacher with
        // the same name would replace its value but keep that first position.
        teacherMap.put("Select Teacher", new FacultyStatusEntity());
        if(teachers != null){
            for(FacultyStatusEntity ct : teachers){

                    teacherMap.put(ct.getName(), ct);


            }

        }
        return teacherMap;
    }

    public void sendClassTeacherRequest(String data){
        MasterRemoteSource remoteSource = new MasterRemoteSource(this);
        remoteSource.configure(ConfigType.ALLOTTED_CLASS_CONFIG.getCode(), data);
    }

    @Override
    public void onMasterResult(String data) {
        view.hideLoading();
        if(data != null){
            Gson gson = new Gson();
            TeacherAllotment response = gson.fromJson(data, TeacherAllotment.class);
            AssignmentRepository classRepository = new AssignmentRepository();
            // The response's school id and allotted classes are upserted before onConfigSaved, so
            // the stored data is already in place when the view reacts.
            classRepository.upsertAssignments(response.getSchoolId(),response.getAllottedClass());
            view.onConfigSaved("Class teacher configures successfully",response);
        }

    }

    @Override
    public void onConfigProgress(int progress) {

    }

    @Override
    public void onError(short code, String message) {
        view.hideLoading();
        view.showError("Unable to configure Class teacher, please try again later");

    }

    @Override
    public List<AssignmentEntity> getSubjectAssignments(int schoolId, int classId) {
        AssignmentRepository classRepository = new AssignmentRepository();
        DivisionRepository divisionRepository = new DivisionRepository();
        List<SectionItem> divisions = divisionRepository.getActiveClassDivisions(schoolId, classId);
        List<AssignmentEntity> assigned = classRepository.getAssignments(schoolId, classId);
        List<AssignmentEntity> finalList = new LinkedList<>();
        for(SectionItem div : divisions){
            boolean found = false;
            // Every assignment matching the division is added, so a division with two stored
            // assignments contributes both.
            for(AssignmentEntity c : assigned){
                if(div.getDivisionId() == c.getDivisionId()){
                    finalList.add(c);
                    found = true;
                }
            }
            // Divisions without an assignment get an empty placeholder entry
            if(!found){
                AssignmentEntity ct = new AssignmentEntity();
                ct.setClassId(classId);
                ct.setSectionId(div.getSectionId());
                ct.setClassName(div.getClassName());
                ct.setDivisionId(div.getDivisionId());
                ct.setDivisionName(div.getDivisionName());
                ct.setFacultyId(0);
                // Faculty id 0 and status 0 mark the entry as not yet assigned.
                ct.setStatus(0);
                finalList.add(ct);
            }
        }

        return finalList;
    }

    @Override
    public Map<String, FacultyEntity> getSubjectMap(int classId) {
        FacultyRepository repository = new FacultyRepository();
        List<FacultyEntity> faculties = repository.getFacultiesByFacultyId(classId);
        Map<String, FacultyEntity> facultyMap = new LinkedHashMap<>();
        if(faculties != null){
            for(FacultyEntity ct : faculties){
                facultyMap.put(ct.getName(), ct);
            }

        }
        return facultyMap;
    }

    @Override
    public Map<String, List<SectionItem>> getSubjectGroups(int divisionId) {
        DivisionRepository repository = new DivisionRepository();
        Map<String, List<SectionItem>> groupsMap = new LinkedHashMap<>();
        List<SectionItem> divisions = repository.getActiveDivisions(divisionId);
        if(divisions != null){
            for(SectionItem ct : divisions){
                if(groupsMap.containsKey(ct.getClassName())){
                    groupsMap.get(ct.getClassName()).add(ct);
                }else{
                    if(ct.isActive()){
                        List<SectionItem> subjects = new LinkedList<>();
                        subjects.add(ct);
                        groupsMap.put(ct.getClassName(), subjects);
                    }


                }
            }

        }
        return groupsMap;


    }

    @Override
    public Map<String, FacultyStatusEntity> getFacultyMap(int schoolId) {
        FacultyStatusRepository repository = new FacultyStatusRepository();
        List<FacultyStatusEntity> teachers = repository.getActiveStatusByFaculty(schoolId);
        Map<String, FacultyStatusEntity> teacherMap = new LinkedHashMap<>();
        if(teachers != null){
            for(FacultyStatusEntity ct : teachers){
                teacherMap.put(ct.getName(), ct);
            }

        }
        return teacherMap;
    }
}
