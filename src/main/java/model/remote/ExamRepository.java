/*
 * Fetches a student's exam sessions, classes and sections from remote endpoints and hands each raw
 * response string to the ResultPresenter. The inputs grow from call to call: sessions take student
 * and college, classes add a session, and sections add a class as well. Each load method builds a
 * fresh ServiceUrl and puts its identifiers into an ordered map that HttpRequestTask receives. It
 * then starts a GET task whose callback forwards start, failure and success to the presenter. No
 * response is parsed here.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import presenter.ResultPresenter;

public class ExamRepository {
    /**
     * Receives every progress, error and result callback; it is set once in the constructor and
     * shared by all three load methods.
     */
    ResultPresenter view;
    public ExamRepository(ResultPresenter view) {
        this.view = view;
    }
    public void loadExamClasses(String studentId, String sessionId, String collegeId) {
        ServiceUrl serviceUrl = new ServiceUrl();
        String url = serviceUrl.getExamClassUrl();
        // LinkedHashMap keeps insertion order, so the entries reach HttpRequestTask in the order
        // they are put.
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("studentId", studentId);
        headers.put("sessionId", sessionId);
        headers.put("collegeId", collegeId);
        // The method returns nothing, so the outcome reaches the presenter only through this
        // callback.
        new HttpRequestTask(url, headers, null, "GET", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.showProgress();
            }

            @Override
            public void onFailure(short code, String message) {
                view.onError(code, message);
            }

            @Override
            public void onSuccess(String response) {
               view.onExamClasses(response);
            }
        }).execute();
    }

    public void loadExamSessions(String studentId, String collegeId) {
        ServiceUrl serviceUrl = new ServiceUrl();
        String url = serviceUrl.getExamSessionUrl();
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("studentId", studentId);
        headers.put("collegeId", collegeId);
        new HttpRequestTask(url, headers, null, "GET", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.showProgress();
            }

            @Override
            public void onFailure(short code, String message) {
                view.onError(code, message);
            }

            @Override
            public void onSuccess(String response) {
                view.onExamSessions(response);
            }
        }).execute();

    }

    public void loadExamSections(String studentId, String sessionId, String collegeId, String classId) {
        ServiceUrl serviceUrl = new ServiceUrl();
        String url = serviceUrl.getExamSectionUrl();
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("studentId", studentId);
        headers.put("sessionId", sessionId);
        headers.put("collegeId", collegeId);
        headers.put("classId", classId);
        new HttpRequestTask(url, headers, null, "GET", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.showProgress();
            }

            @Override
            public void onFailure(short code, String message) {
                // Section failures go to onExamSectionError rather than the onError used by the
                // session and class loads, so the presenter can handle them apart.
                view.onExamSectionError(code, message);
            }

            @Override
            public void onSuccess(String response) {
                view.onExamSections(response);
            }
        }).execute();
    }
}
