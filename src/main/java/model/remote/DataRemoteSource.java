/*
 * Registers a school by turning a SchoolProfile into JSON and posting it through HttpRequestTask.
 * Progress, errors and the raw server reply are reported to a PaymentPresenter.
 */
package model.remote;

import android.util.Log;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

import model.callback.ObjectCallback;
import model.value.HttpRequestTask;
import model.value.SchoolProfile;
import model.value.ServiceUrl;
import presenter.PaymentPresenter;

public class DataRemoteSource implements ObjectCallback {

    PaymentPresenter view;

    public DataRemoteSource(PaymentPresenter view) {
        this.view = view;
    }

    @Override
    public void onObject(SchoolProfile info) {
        // The full JSON is written to the debug log on every call and then sent as the single info
        // field.
        String response = new Gson().toJson( info);
        Log.d("ResponseJson:", response);

        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("info", response);

        new HttpRequestTask(url.getSchoolRegisterUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {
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
                // This call has no try block around it, unlike several other success handlers, so
                // an exception from onSchoolRegistered propagates out of the callback.
                view.onSchoolRegistered(result);
            }
        }).execute();
    }
}
