/*
 * Connects a StudentDetailView to AttendanceSource for subject attendance: loading students and
 * faculty subjects, and marking, saving and locking attendance. Each request method builds a new
 * AttendanceSource bound to this presenter. The source replies through the on callbacks with a
 * JSON string, which each callback parses with Gson after hiding progress. onStart shows progress.
 * onFailure and onFieldsSuccess catch parse failures and fall back to a fixed message, so the view
 * gets an error in place of nothing.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import contract.network.ExamPresenterApi;

import model.remote.AttendanceSource;
import model.value.AttendanceRecord2;
import model.value.BaseResponse;
import model.value.FacultySubjectList;
import model.value.StudentDataResponse;

import app.registration.StudentDetailView;

public class ExamPresenter implements ExamPresenterApi {

    private final StudentDetailView view;

    public ExamPresenter(StudentDetailView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showProgress();
    }

    @Override
    public void onDataSuccess(String data) {
        view.hideProgress();
        Gson gson = new Gson();
        Type dataListType = new TypeToken<StudentDataResponse>(){}.getType();
        // No null check here: a null or empty body reaches onStudentsLoaded as null.
        StudentDataResponse studentDataList = gson.fromJson(data, dataListType);
        view.onStudentsLoaded(studentDataList);
    }

    @Override
    public void loadStudents(String sessionId, String userId, String studentId, String year) {
        AttendanceSource model = new AttendanceSource(this);
        model.loadSubjectStudents(sessionId, userId, studentId, year);
    }

    @Override
    public void loadFacultyData(String deviceId, String endDate, String facultyId, String sessionId) {
        AttendanceSource model = new AttendanceSource(this);
        model.loadClassDivSubjects(deviceId, endDate, facultyId, sessionId);
    }

    @Override
    public void submitAttendance(AttendanceRecord2 subjectStudentList) {
        AttendanceSource model = new AttendanceSource(this);
        model.markAttendance(subjectStudentList);
    }

    /**
     * Overloaded with the record version below: this one sends a prepared string to
     * lockAttendanceById, the other sends an AttendanceRecord2 to lockAttendance.
     */
    @Override
    public void lockAttendance(String data) {
        AttendanceSource model = new AttendanceSource(this);
        model.lockAttendanceById(data);
    }

    /**
     * Like submitAttendance, this takes an AttendanceRecord2; the two differ only in the source
     * method they call, markSubjectAttendance instead of markAttendance.
     */
    @Override
    public void saveAttendance(AttendanceRecord2 data) {
        AttendanceSource model = new AttendanceSource(this);
        model.markSubjectAttendance(data);
    }

    @Override
    public void lockAttendance(AttendanceRecord2 data) {
        AttendanceSource model = new AttendanceSource(this);
        model.lockAttendance(data);
    }

    /**
     * Like onHoldSuccess, this hides progress before the view gets the result.
     */
    @Override
    public void onMarkSuccess(String data) {
        view.hideProgress();
        Gson gson = new Gson();
        BaseResponse baseResponse = gson.fromJson(data, BaseResponse.class);
        view.onLockError(baseResponse);
    }

    @Override
    public void onFailure(short errorCode, String errorBody) {
        view.hideProgress();
        Gson gson = new Gson();
        try{
            // A malformed body makes Gson throw, and the catch below handles it; a null or empty
            // body yields null without throwing and reaches showError as null.
            BaseResponse response = gson.fromJson(errorBody, BaseResponse.class);
            view.showError(response);
        }catch (Exception e){
            // The fixed message lets the view show an error even when the body is not the expected
            // JSON.
            BaseResponse response = new BaseResponse();
            response.setMessage("Something went wrong, Please try again later!");
            view.showError(response);
        }
    }

    @Override
    public void onHoldSuccess(String data) {
        view.hideProgress();
        Gson gson = new Gson();
        // Action results use a separate view method from onLockError.
        BaseResponse baseResponse = gson.fromJson(data, BaseResponse.class);
        view.onAttendanceMarked(baseResponse);
    }


    @Override
    public void fetchStudentAttendance(String userId, String sessionId, String name) {
        AttendanceSource model = new AttendanceSource(this);
        model.loadStudents(userId, sessionId, name);
    }

    @Override
    public void onFieldsSuccess(String attendanceData) {
        view.hideProgress();
        Gson gson = new Gson();
        try{
            // A parse error goes to the catch, and the view then gets the same fixed message as
            // onFailure instead of a subject list.
            FacultySubjectList subjects = gson.fromJson(attendanceData, FacultySubjectList.class);
            view.onClassesLoaded(subjects);
        }catch (Exception e){
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.setMessage("Something went wrong, Please try again later!");
            view.showError(baseResponse);
        }
    }
}
