/*
 * Sends faculty-related requests through HttpRequestTask and reports each outcome to a CourseView:
 * loading a faculty record for editing, registering a faculty profile, and loading or updating a
 * photo. Every request posts its values as string form fields built in a LinkedHashMap, so field
 * order follows insertion. Each request has its own success method on the view, while
 * load-for-edit and registration share onError. Photo loading shows no progress; the other three
 * call showProgress from onStart.
 */
package model.remote;

import android.util.Log;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

import model.callback.SlotCallback;
import model.value.FacultyProfile;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import ui.view.CourseView;

public class CourseRemoteSource implements SlotCallback {

    private final CourseView view;

    public CourseRemoteSource(CourseView view) {
        this.view = view;
    }

    @Override
    public void loadFacultyForEdit(int id, int schoolId) {
        ServiceUrl configUrl = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // Both ints become plain decimal strings, so id 42 and schoolId 7 are posted as id=42 and
        // schoolid=7.
        params.put("id", Integer.toString(id));
        params.put("schoolid", Integer.toString(schoolId));

        new HttpRequestTask(configUrl.getEditFacultyUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {

            @Override
            public void onStart() {
                view.showProgress();
            }

            @Override
            public void onFailure(short responseCode, String errorMessage) {
                view.onError(responseCode, errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                // Exceptions thrown by the view's handler are printed and dropped here, so a
                // failure while handling the result never reaches onError.
                try {
                    view.onFacultyLoaded(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    @Override
    public void registerFaculty(FacultyProfile info) {

        // The whole profile is serialized to one JSON string, written in full to the debug log,
        // and posted as the single info field.
        String response = new Gson().toJson(info);
        Log.d("ResponseJson:", response);

        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("info", response);

        new HttpRequestTask(url.getFacultyRegistrationUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {

            @Override
            public void onStart() {
                view.showProgress();
            }

            @Override
            public void onFailure(short responseCode, String errorMessage) {
                view.onError(responseCode, errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    view.onFacultyRegistered(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    @Override
    public void loadPhoto(String id, String type, int schoolId) {
        // The request matches StudentRemoteSource.loadPhoto, except that schoolId arrives as
        // an int and is converted here.
        ServiceUrl configUrl = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("type", type);
        params.put("id", id);
        params.put("schoolid", String.valueOf(schoolId));

        new HttpRequestTask(configUrl.getPhotoUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {

            // Left empty, so photo loading runs without a progress indicator.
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
                    view.onPhotoLoaded(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    @Override
    public void updatePhoto(String id, String type, String photo) {
        ServiceUrl configUrl = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("type", type);
        params.put("id", id);
        // The photo value is posted exactly as the caller encoded it.
        params.put("photo", photo);

        // This call uses the HttpRequestTask constructor without the extra null argument that the
        // other requests pass.
        new HttpRequestTask(configUrl.getUpdatePhotoUrl(), params, "POST", new HttpRequestTask.ResponseCallback() {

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
                    // As in the other success handlers, an exception from onPhotoUpdated is
                    // printed and not turned into onPhotoUpdateError.
                    view.onPhotoUpdated(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }

}
