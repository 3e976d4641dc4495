/*
 * Sends credentials through an OtpRemoteSender made per call and turns its string callbacks into
 * BaseResponse objects for the AddressView. Both callbacks call onFinish before parsing, so the
 * view leaves its loading state even when parsing fails.
 */
package app.presenter2;

import com.google.gson.Gson;
import model.remote.OtpRemoteSender;
import model.value.BaseResponse;
import presenter.UserPresenter;
import view.callback.AddressView;

public class UserBridge implements UserPresenter {
    private AddressView view;

    public UserBridge(AddressView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
        view.showProgress();
    }

    @Override
    public void sendCredentials(String first, String second) {
        new OtpRemoteSender(this).requestCredentials(first, second);
    }

    @Override
    public void onOtpResponse(String message) {
        view.onFinish();
        BaseResponse baseResponse;
        // A parse failure is caught and printed, and the view then gets no onAddressDeleted. A
        // null message is not checked, so Gson returns null and the view receives a null response.
        try {
            baseResponse = new Gson().fromJson(message, BaseResponse.class);
            view.onAddressDeleted(baseResponse);
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    @Override
    public void onOtpError(int code, String json) {
        view.onFinish();
        Gson gson;
        BaseResponse baseResponse;
        // A null body is skipped before parsing, so only onFinish reaches the view. A parsed error
        // goes to onAddressSaved.
        if (json != null) {
            try {
                gson = new Gson();
                baseResponse = gson.fromJson(json, BaseResponse.class);
                view.onAddressSaved(baseResponse);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
