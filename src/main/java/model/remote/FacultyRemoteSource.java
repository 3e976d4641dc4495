/*
 * Loads a user's leave applications by posting the ua_id through HttpRequestTask. The JSON reply
 * is parsed into a list of LeaveApplication2 and handed to a FacultyPresenter.
 */
package model.remote;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;

import model.callback.SingleCallback;
import model.value.HttpRequestTask;
import model.value.LeaveApplication2;
import model.value.ServiceUrl;
import ui.presenter.FacultyPresenter;

public class FacultyRemoteSource implements SingleCallback {

    FacultyPresenter view;

    public FacultyRemoteSource(FacultyPresenter view) {
        this.view = view;
    }

    @Override
    public void loadLeaves(String uaId) {

        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("ua_id", uaId);

        new HttpRequestTask(url.getLeaveUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {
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
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // LeaveApplication2 objects rather than generic maps.
                Type type = new TypeToken<List<LeaveApplication2>>() {
                }.getType();
                List<LeaveApplication2> posts = (List<LeaveApplication2>) new Gson().fromJson(result, type);
                // Gson returns null for an empty reply or a JSON null, and then the presenter
                // receives neither a list nor an error. Malformed JSON instead throws
                // JsonSyntaxException from this callback.
                if (posts != null) {
                    view.onLeaveApplicationsLoaded(posts);
                }
            }
        }).execute();
    }
}
