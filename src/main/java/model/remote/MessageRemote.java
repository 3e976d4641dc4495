/*
 * Loads the receivers of one broadcast with a GET HttpRequestTask and forwards loading, error and
 * result events to the MessageView.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.IndexCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import presenter.MessageView;

public class MessageRemote implements IndexCallback {
    private MessageView callback;

    public MessageRemote(MessageView callback){
        this.callback=callback;
    }

    @Override
    public void loadBroadcastReceivers(int messageId) {
        ServiceUrl serviceUrl=new ServiceUrl();
        // messageId is boxed to Integer in this Object-valued map, which goes in the third
        // constructor slot, as in the other GET requests that use a parameter map.
        LinkedHashMap<String,Object> params=new LinkedHashMap<>();
        params.put("messageId",messageId);

        new HttpRequestTask(serviceUrl.getBroadcastReceiversUrl(), null, params, "GET", new HttpRequestTask.ResponseCallback() {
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
                // No try block surrounds this call, so an exception from showResult propagates out
                // of onSuccess.
                callback.showResult(response);
            }
        }).execute();
    }
}
