/*
 * Configures which subjects and divisions are allotted to teachers. The lookup methods read local
 * repositories directly: getTeachers maps active faculty by name, and getAllotments merges stored
 * timetable rows with the school's active divisions. saveAllotments serializes a TeacherAllotment
 * to JSON and sends it through MasterRemoteSource under the allotted-subject config code.
 * onMasterResult then stores the confirmed allotment in the local timetable, notifies the
 * ContactView and clears ConfigurationActivity's data. showProgress shows the view's loading
 * indicator, and onMasterResult and onError hide it.
 */
package app.network;

import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import contract.common.PresenterCallback;
import contract.data.AllotmentRepository;

import entity.AllotmentSelection;
import entity.FacultyEntity;
import entity.SectionItem;

import model.remote.MasterRemoteSource;
import model.value.AllottedSubject;
import model.value.ConfigType;
import model.value.TeacherAllotment;

import app.repo.DivisionRepository;
import app.repo.FacultyRepository;
import app.repo.TimetableRepository;

import app.registration.ContactView;

import viewImpl.activity.ConfigurationActivity;

public class SubjectTeacherPresenter implements AllotmentRepository, PresenterCallback {

    private ContactView view;


    public SubjectTeacherPresenter(ContactView view) {
        this.view = view;
    }

    @Override
    public void showProgress() {
        view.showLoading();
    }

    @Override
    public Map<String, FacultyEntity> getTeachers(int schoolId) {
        FacultyRepository repo = new FacultyRepository();
        List<FacultyEntity> faculties = repo.getActiveFaculties(schoolId);
        // Keys are faculty names, so when two active faculties share a name only the later one
        // stays in the map.
        Map<String, FacultyEntity> adapterFaculty = new HashMap<>();
        for(FacultyEntity faculty: faculties){
            adapterFaculty.put(faculty.getName(), faculty);
        }
        return adapterFaculty;
    }

    @Override
    public List<AllotmentSelection> getAllotments(int id, int userId) {
        TimetableRepository selectRepository = new TimetableRepository();
        DivisionRepository repo = new DivisionRepository();
        List<AllotmentSelection> fetchTimetable = selectRepository.getTimetableByClass(id, userId);
        List<SectionItem> divisions = repo.getActiveSchoolDivisions(id);
        // The result follows the division order, with each division's stored rows before the next
        // division. For example, with divisions A and B where only B has a stored row, the result
        // is a new unselected A entry followed by B's stored row.
        List<AllotmentSelection> dataList = new LinkedList<>();
        // keep stored allotments and add an unselected entry for each division without one
        for (SectionItem sectionItem : divisions) {
            boolean matched = false;
            // Matching is by class id and division id, so each stored row is added only for its
            // own division.
            for (AllotmentSelection timetable: fetchTimetable) {
                if (sectionItem.getClassId() == timetable.getClassId()
                        && sectionItem.getDivId() == timetable.getDivId()) {
                    dataList.add(timetable);
                    matched = true;
                }
            }
            // A division with no stored row gets an entry with selected set to 0, so every active
            // division appears at least once; stored rows that match no active division are left
            // out.
            if(!matched){
                AllotmentSelection timetable = new AllotmentSelection();
                timetable.setSelected(0);
                timetable.setClassId(sectionItem.getClassId());
                timetable.setDivId(sectionItem.getDivId());
                timetable.setClassName(sectionItem.getClassName());
                timetable.setDivName(sectionItem.getDivName());
                dataList.add(timetable);
            }
        }
        return dataList;
    }


    @Override
    public void saveAllotments(int userId, int schoolId, List<AllottedSubject> allotments) {
        TeacherAllotment allotment = new TeacherAllotment();
        allotment.setSchoolId(userId);
        allotment.setUserId(schoolId);
        allotment.setAllottedSubject(allotments);
        Gson gson = new Gson();
        String data = gson.toJson(allotment);
        sendConfiguration(data);
    }

    @Override
    public void onMasterResult(String data) {
        view.hideLoading();
        // A null body ends loading without any message to the view.
        if(data != null){
            Gson gson = new Gson();
            TeacherAllotment response = gson.fromJson(data, TeacherAllotment.class);
            // Success needs a non-zero school id and a non-null subject list. Anything else is
            // reported as a failure and logged; an empty reply gets onError's message.
            if(response == null){
                view.showError("Unable to configure subject teacher, please try again later");
            }else if(response.getSchoolId() != 0 && response.getAllottedSubject() != null){
                TimetableRepository repo = new TimetableRepository();
                // The local timetable is updated only after the server's reply passes the checks,
                // using the school id taken from that reply.
                repo.upsertTimetable(response.getSchoolId(), response.getAllottedSubject());
                view.onConfigSaved("Subject teacher configuration change successfully", response);
                // Cleared only on success; the failure branches leave ConfigurationActivity's data
                // in place.
                ConfigurationActivity.clearData();
            }else {
                view.onConfigSaved("Unable to configure Subject teacher, Please try again later", response);
                Log.e("Subject Teacher", "Error in subject teacher data is not proper to update");
            }
        }
    }

    /**
     * Progress updates are not passed to the view.
     */
    @Override
    public void onProgress(int percentDone) {

    }

    @Override
    public void onError(short statusCode, String message) {
        view.hideLoading();
        view.showError("Unable to configure subject teacher, please try again later");
    }

    public void sendConfiguration(String data) {
        MasterRemoteSource source = new MasterRemoteSource(this);
        // The reply comes back to this presenter's onMasterResult or onError.
        source.configure(ConfigType.ALLOTTED_SUBJECT_CONFIG.getCode(), data);
    }


}
