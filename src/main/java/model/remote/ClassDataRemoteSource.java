/*
 * Loads a class timetable with a GET request through HttpRequestTask and passes the raw result
 * text to a TimetableRequester, together with progress and error callbacks.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.FiveTextCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import contract.data.TimetableRequester;

public class ClassDataRemoteSource implements FiveTextCallback {

    TimetableRequester view;
    public ClassDataRemoteSource(TimetableRequester view) {
        this.view = view;
    }

    @Override
    public void loadClassSchedule(String modeOfLogin, String uaId, String schoolId, String classId, String divisionId) {

        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        // All values go into the query string as given, with no encoding, and the params map stays
        // empty. For example, uaId 7, schoolId 3, classId 10, divisionId 2 and mode S produce
        // ?ua_id=7&school_id=3&class_id=10&div_id=2&ua_type=S.
        String urlString = new ServiceUrl().getClassScheduleUrl()+"?ua_id="+uaId+"&school_id="+schoolId+"&class_id="+classId+"&div_id="+divisionId+"&ua_type="+modeOfLogin;
        new HttpRequestTask( urlString, params, null, "GET", new HttpRequestTask.ResponseCallback() {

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
                view.onTimetableLoaded(result);
            }
        }).execute();
    }
}
