/*
 * Sends student requests through HttpRequestTask as POST form fields: photo lookup, student detail
 * lookup, photo update, and editing a StudentDetail. Each request builds its fields in a
 * LinkedHashMap, and the view receives the raw reply text with no parsing here. Every success
 * handler wraps the view call in a try block, so an exception thrown while the presenter handles a
 * reply is printed rather than reported as an error. Only the photo lookup skips showProgress.
 */
package model.remote;

import android.util.Log;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

import model.callback.StudentCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import model.value.StudentDetail;
import presentation.impl.StudentPresenterImpl;
import presenter.StudentPresenter;

/**
 * Handles student photo, detail, photo update and edit requests. Each reports through its own
 * success and error pair on StudentPresenterImpl.
 */
public class StudentRemoteSource implements StudentCallback {

    /**
     * The field is typed as the concrete StudentPresenterImpl, so every callback used below must
     * exist on that class.
     */
    StudentPresenterImpl view;

    /**
     * Only a StudentPresenterImpl can be passed in.
     */
    public StudentRemoteSource(StudentPresenterImpl view) {
        this.view = view;
    }

    @Override
    public void loadPhoto(String id, String type, String schoolId) {
        ServiceUrl configUrl = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("id", id);
        params.put("schoolid", schoolId);

        new HttpRequestTask(configUrl.getPhotoUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {
            // Empty, so no progress indicator is shown for photo loading.
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(short responseCode, String errorMessage) {
                view.onPhotoError(responseCode, errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // A failure inside onPhotoLoaded ends here; onPhotoError is called only from
                    // the request task's failure path.
                    view.onPhotoLoaded(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    @Override
    public void loadStudent(String id) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);

        // A POST with one id field to the student URL. Progress is shown from onStart, and the raw
        // reply goes to onStudentLoaded.
        new HttpRequestTask(url.getStudentUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {

            @Override
            public void onStart() {
                view.showProgress();
            }

            @Override
            public void onFailure(short responseCode, String errorMessage) {
                view.onStudentError(responseCode, errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    view.onStudentLoaded(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    @Override
    public void updatePhoto(String id, String type, String photo) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("id", id);
        // The photo string is posted exactly as the caller encoded it, with no conversion here.
        params.put("photo", photo);

        // This uses the constructor form without the extra null argument that the other three
        // requests pass.
        new HttpRequestTask(url.getUpdatePhotoUrl(), params, "POST", new HttpRequestTask.ResponseCallback() {

            @Override
            public void onStart() {
                view.showProgress();
            }

            @Override
            public void onFailure(short responseCode, String errorMessage) {
                view.onPhotoUpdateError(responseCode, errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    view.onPhotoUpdated(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    @Override
    public void editStudent(StudentDetail info) {

        // The edited record is serialized to JSON, written in full to the debug log, and posted as
        // the single info field.
        String response = new Gson().toJson(info);
        Log.d("ResponseJson:", response);

        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("info", response);

        new HttpRequestTask(url.getEditStudentUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {

            @Override
            public void onStart() {
                view.showProgress();
            }

            @Override
            public void onFailure(short responseCode, String errorMessage) {
                view.onEditStudentError(responseCode, errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // An exception from onStudentEdited is printed and dropped rather than passed
                    // to onEditStudentError.
                    view.onStudentEdited(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }

}
