/*
 * Posts a photo request by id, type and school id to the photo URL and passes the raw response
 * string, or the error code and message, to the presenter. onStart does nothing, so no loading
 * state is shown for this request.
 */
package model.remote;

import java.util.LinkedHashMap;

import app.presenter2.ContactBridge;
import model.callback.OtpCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import presenter.PhotoPresenter;

public class OtpRemoteSenderB implements OtpCallback {

    /**
     * Declared as PhotoPresenter while the constructor takes a ContactBridge, so ContactBridge
     * must be assignable to PhotoPresenter for this to compile.
     */
    private PhotoPresenter bridge;

    public OtpRemoteSenderB(ContactBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void loadPhoto(String id, String type, String schoolid) {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("id", id);
        // The key is written in lowercase as schoolid, while type and id come before it in the
        // map.
        params.put("schoolid", schoolid);


        new HttpRequestTask(serviceUrl.getPhotoUrl(),
                params, null, "POST",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailure(short code, String error) {
                        bridge.onRequestError(code, error);
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            // Exceptions thrown by onPhotoResponse are printed and dropped, so
                            // they never reach onRequestError.
                            bridge.onPhotoResponse(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute();
    }
}
