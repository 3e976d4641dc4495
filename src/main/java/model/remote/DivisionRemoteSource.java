/*
 * Loads the teachers of one division with a GET request through HttpRequestTask and hands the raw
 * result text to a DivisionView.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.SizeCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import ui.view.DivisionView;

public class DivisionRemoteSource implements  SizeCallback {

    private DivisionView view;

    public DivisionRemoteSource(DivisionView view) {
        this.view = view;
    }

    @Override
    public void loadTeachers(int divisionId, int schoolId) {

        ServiceUrl configUrl = new ServiceUrl();
        // The map is typed for Object values, yet both ids are stored as decimal strings, for
        // example division 4 as "4".
        LinkedHashMap<String,Object>  params = new LinkedHashMap<>();
        params.put("divId", String.valueOf(divisionId));
        params.put("schoolId", String.valueOf(schoolId));

        // Here the parameter map fills the third argument slot with null in the second, the
        // reverse of the POST requests in the other sources.
        new HttpRequestTask(configUrl.getTeachersUrl(), null, params, "GET", new HttpRequestTask.ResponseCallback() {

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
                view.onTeachersLoaded(result);
            }
        }).execute();
    }
}
