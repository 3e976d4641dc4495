/*
 * Posts a medium configuration through HttpRequestTask and reports loading, errors and the raw
 * reply to the MediumPresenter kept from construction.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.CountCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import contract.data.MediumPresenter;

public class MediumRemote implements CountCallback {
    MediumPresenter callback;

    public MediumRemote(MediumPresenter callback){
        this.callback=callback;
    }


    @Override
    public void configureMedium(String classNumber, int counter) {
        ServiceUrl serviceUrl=new ServiceUrl();
        LinkedHashMap<String,String> params=new LinkedHashMap<>();
        // classNumber is sent as mediumName and counter as schoolId; String.valueOf turns a
        // counter of 5 into "5".
        params.put("mediumName",classNumber);
        params.put("schoolId",String.valueOf(counter));

        new HttpRequestTask(serviceUrl.getConfigureMediumUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
               callback.showLoading();
            }

            @Override
            public void onFailure(short code, String response) {
                callback.showError(code,response);
            }

            @Override
            public void onSuccess(String response) {
                // Only Gson's JsonSyntaxException and IllegalStateException are caught and printed
                // here; other exceptions from showResult propagate out of onSuccess.
                try {
                    callback.showResult(response);
                }catch (com.google.gson.JsonSyntaxException | IllegalStateException error){
                    error.printStackTrace();
                }

            }
        }).execute();
    }
}
