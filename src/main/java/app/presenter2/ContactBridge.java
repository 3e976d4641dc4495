/*
 * Asks an OtpRemoteSenderB for a photo and parses the JSON answer with Gson into an UploadResponse
 * for the ReportView. No progress or finish calls are made on the view from this bridge.
 */
package app.presenter2;

import com.google.gson.Gson;
import model.remote.OtpRemoteSenderB;
import model.value.UploadResponse;
import presenter.ContactPresenter;
import view.callback.ReportView;

public class ContactBridge implements ContactPresenter {
    private ReportView activity;

    public ContactBridge(ReportView activity) {
        this.activity = activity;
    }

    @Override
    public void loadPhoto(String first, String second, String third) {
        (new OtpRemoteSenderB(this)).loadPhoto(first, second, third);
    }

    @Override
    public void onRequestError(short code, String message) {
        // Errors are ignored here.
    }

    @Override
    public void onPhotoResponse(String json) {
        UploadResponse uploadResponse = new Gson().fromJson(json, UploadResponse.class);
        activity.onUploaded(uploadResponse);
    }

}
