/*
 * Loads class subjects and monthly attendance for the AttendanceController given at construction,
 * using the same URLs and field names as ReportRepository's matching methods. Each request is one
 * HttpRequestTask whose hooks call showLoading, showError and a result method. Both attendance
 * requests deliver their raw body to onStudentsLoaded, and the subject request shows no loading
 * state.
 */
package model.remote;

import android.util.Log;

import java.util.LinkedHashMap;

import model.callback.RangeCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import contract.data.AttendanceController;

public class StudentReportRepository implements RangeCallback {
    private final AttendanceController presenter;

    public StudentReportRepository(AttendanceController presenter) {
        this.presenter = presenter;
    }

    /**
     * onStart is empty, so unlike the two attendance requests this one never calls showLoading. An
     * exception from onClassSubjectsLoaded is caught and printed.
     */
    @Override
    public void loadClassSubjects(String schoolId, String teacherId, String sessionId, String uaType) {
        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("schoolId", schoolId);
        params.put("teacherId", teacherId);
        params.put("sessionId", sessionId);
        params.put("uatype", uaType);


        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getClassDivSubjectUrl(),
                params,
                null,
                "POST",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(short code, String error) {
                        presenter.showError(code, error);
                    }

                    @Override
                    public void onSuccess(String data) {

                        try {
                            presenter.onClassSubjectsLoaded(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }


                });


        task.execute();
    }

    /**
     * Posts student, division, subject, month and year to the V2 attendance URL and logs the map
     * at error level. The body goes to onStudentsLoaded without the try-catch that
     * loadStudentAttendance uses, so an exception from the presenter is not caught here.
     */
    @Override
    public void loadSubjectAttendance(int studentId, int divId, String month, String year, String subjectId) {


        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> headerParam = new LinkedHashMap<String, String>();
        headerParam.put("studId",Integer.toString(studentId));
        headerParam.put("divId", Integer.toString(divId));
        headerParam.put("subjectId", subjectId);
        headerParam.put("Month", month);
        headerParam.put("Year", year);

        Log.e("headerParam ",headerParam.toString() + " ");

        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getAttendanceFetchV2Url(),
                headerParam,
                null,
                "POST",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {

                        presenter.showLoading();

                    }

                    @Override
                    public void onFailure(short code, String error) {

                        presenter.showError(code, error);

                    }

                    @Override
                    public void onSuccess(String data) {

                        presenter.onStudentsLoaded(data);


                    }


                });


        task.execute();

    }

    /**
     * Uses the same keys as loadSubjectAttendance minus subjectId and posts to the general fetch
     * URL. The ids become decimal strings, so divId 3 is sent as "3".
     */
    @Override
    public void loadStudentAttendance(int studentId, int divId, String month, String year) {
        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("studId", Integer.toString(studentId));
        params.put("divId", Integer.toString(divId));
        params.put("Month", month);
        params.put("Year", year);


        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getAttendanceFetchUrl(),
                params,
                null,
                "POST",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        presenter.showLoading();
                    }

                    @Override
                    public void onFailure(short code, String error) {
                        presenter.showError(code, error);
                    }

                    @Override
                    public void onSuccess(String data) {

                        try{
                            presenter.onStudentsLoaded(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }


                });


        task.execute();
    }
}
