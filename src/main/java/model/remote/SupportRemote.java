/*
 * Posts a notice, optionally with a file, through HttpRequestTask and relays loading, error and
 * result events to the SupportView held in a final field.
 */
package model.remote;

import android.util.Log;

import java.util.LinkedHashMap;

import model.callback.TripleCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import contract.data.SupportView;

public class SupportRemote implements TripleCallback {
    private final SupportView callback;

    public SupportRemote(SupportView callback){
        this.callback=callback;
    }


    @Override
    public void sendNotice(String notice, String parent, String userId) {
        ServiceUrl serviceUrl=new ServiceUrl();
        LinkedHashMap<String,String> params=new LinkedHashMap<>();
        // Log.e writes the notice text to the Android log at error level under the tag "message".
        Log.e("message",notice);
        params.put("message",notice);
        // When parent is non-null, userId is added under "file", and parent is also passed to the
        // six-argument HttpRequestTask constructor; with parent null the map holds only "message".
        if(parent!=null){
            params.put("file",userId);
        }

        new HttpRequestTask(serviceUrl.getSendNoticeUrl(), params, null, "POST",parent, new HttpRequestTask.ResponseCallback() {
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
                try {
                    callback.showResult(response);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).execute();
    }
}
