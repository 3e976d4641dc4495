/*
 * Loads attendance report data for an AttendanceView through ReportRepository. Each of the four
 * public request methods builds a new repository bound to this presenter. Replies reach the loaded
 * callbacks as JSON strings, and each callback hides progress before parsing. Student data is read
 * with org.json and handed over as a raw JSONArray, while subjects and attendance records are
 * parsed with Gson into typed objects. showError only hides progress.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

import contract.network.StudentDataPresenterApi;

import model.remote.ReportRepository;
import model.value.AttendanceRecord;
import model.value.BaseResponse;
import model.value.FacultySubjectList;

import app.registration.AttendanceView;

public class StudentDataPresenter implements StudentDataPresenterApi {

    private final AttendanceView view;

    public StudentDataPresenter(AttendanceView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
        view.showProgress();
    }

    @Override
    public void onStudentsLoaded(String data) {
        view.hideProgress();
        try{
            JSONObject jsonObject = new JSONObject(data);
            // Only the GetStudentDataList array is passed on; a missing key or a malformed body
            // throws JSONException, which is printed, and the view is left unchanged.
            JSONArray jsonArray = jsonObject.getJSONArray("GetStudentDataList");
            view.onStudentsLoaded(jsonArray);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClassSubjectsLoaded(String data) {
        view.hideProgress();
        Gson gson = new Gson();
        // On a parse failure onSubjectsLoaded is not called, and the view gets no message.
        try{
            FacultySubjectList subjects = gson.fromJson(data, FacultySubjectList.class);
            view.onSubjectsLoaded(subjects);
        }catch (Exception e){
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.setMessage("Something went wrong, Please try again later!");
        }
    }

    @Override
    public void showError(short errorCode, String errorBody) {
        view.hideProgress();
    }

    /**
     * Go by the calls, not the names: sendRecord loads class subjects, saveRecords loads subject
     * attendance, saveSummary loads student attendance and requestRecords loads students.
     */
    public void sendRecord(String deviceId, String date, String endDate, String facultyId) {
        ReportRepository model = new ReportRepository(this);
        model.loadClassSubjects(deviceId, date, endDate, facultyId);
    }

    public void saveRecords(int sessionId, int userId, String month, String year, String divisionId) {
        ReportRepository model = new ReportRepository(this);
        model.loadSubjectAttendance(sessionId, userId, month, year, divisionId);
    }

    public void saveSummary(int code, int id, String sessionId, String userId) {
        ReportRepository model = new ReportRepository(this);
        model.loadStudentAttendance(code, id, sessionId, userId);
    }

    public void requestRecords(int sessionId, int userId, String fileText){
        ReportRepository model = new ReportRepository(this);
        model.loadStudents(sessionId, userId, fileText);
    }

    @Override
    public void onStudentAttendanceLoaded(String data) {
        view.hideProgress();
        Gson gson = new Gson();
        // The body is a JSON array, so the TypeToken carries the AttendanceRecord element type.
        Type type = new TypeToken<List<AttendanceRecord>>(){}.getType();
        List<AttendanceRecord> attendanceList = gson.fromJson(data, type);
        view.onAttendanceLoaded(attendanceList);
    }

}
