/*
 * Sends user feedback by serializing a Feedback object to JSON and posting it through
 * HttpRequestTask. Progress, errors and the raw server reply are reported to a FeedbackView.
 */
package model.remote;

import android.util.Log;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

import model.callback.ItemDataCallback;
import model.value.Feedback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import ui.view.FeedbackView;

public class FeedbackRemoteSource implements ItemDataCallback {

    private final FeedbackView view;

    public FeedbackRemoteSource(FeedbackView view) {
        this.view = view;
    }

    @Override
    public void sendFeedback(Feedback feedback) {
        // The serialized text is logged at debug level under the tag Response: before it is posted
        // as the feedbackInfo field.
        String response = new Gson().toJson(feedback);
        Log.d("Response:", response);

        ServiceUrl configUrl = new ServiceUrl();
        LinkedHashMap<String,String>  params = new LinkedHashMap<>();
        params.put("feedbackInfo", response);

        new HttpRequestTask( configUrl.getFeedbackUrl(), params , null, "POST", new HttpRequestTask.ResponseCallback() {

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
                // The reply goes to the view as raw text. No parsing happens here, and this call
                // has no try block around it.
                view.onFeedbackSent(result);
            }
        }).execute();

    }
}
