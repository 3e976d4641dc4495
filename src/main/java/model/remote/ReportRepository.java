/*
 * Loads class subjects, student lists and monthly attendance for a ReportPresenter. Each request
 * uses one HttpRequestTask whose onStart, onFailure and onSuccess hooks call showLoading,
 * showError and a result method. A single student's attendance comes from one of two endpoints, a
 * per-subject V2 URL and a general one, and both report through onStudentAttendanceLoaded. The
 * student list is the only GET request and the only one whose fields go in the task's third,
 * Object-typed argument.
 */
package model.remote;

import android.util.Log;

import java.util.LinkedHashMap;

import model.callback.GridCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import presenter.contract.ReportPresenter;

public class ReportRepository implements GridCallback {
    private final ReportPresenter presenter;

    public ReportRepository(ReportPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Sends the four identifiers as given under schoolId, teacherId, sessionId and uatype. An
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
                        presenter.showLoading();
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
     * Sends subjectId together with the student, division, month and year keys that
     * loadStudentAttendance uses, and targets the V2 attendance URL. The map is logged at error
     * level before the task is built.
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
                        presenter.onStudentAttendanceLoaded(data);


                    }


                });


        task.execute();

    }

    /**
     * The map holds Object values, so the ids stay Integer. It goes in the third constructor slot
     * with null in the second, the reverse of every other request in this class, and the request
     * is sent with GET.
     */
    @Override
    public void loadStudents(int schoolId, int divId, String date) {
        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("schoolId", schoolId);
        params.put("divId", divId);
        params.put("date", date);

        Log.e("Service Url", serviceUrl.getAttendanceStudentsUrl() +" ");




        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getAttendanceStudentsUrl(),
                null,
                params,
                "GET",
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
     * studentId and divId become decimal strings, so 42 is sent as "42", while Month and Year pass
     * as given. Without subjectId this posts to the general fetch URL, but it reports through the
     * same onStudentAttendanceLoaded as loadSubjectAttendance.
     */
    @Override
    public void loadStudentAttendance(int studentId, int divId, String month, String year) {
        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("studId", Integer.toString(studentId));
        params.put("divId", Integer.toString(divId));
        params.put("Month", month);
        params.put("Year", year);

        Log.e("headerParam ", params.toString() + " ");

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

                        presenter.onStudentAttendanceLoaded(data);

                    }


                });


        task.execute();
    }
}
