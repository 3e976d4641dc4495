/*
 * Subscription work for a ShippingView through one StudentRecordSource built with this presenter
 * as callback: plans go out through onFlagAlt, the transaction request through onFlag and the
 * renewal through onFlagText. Each result ends progress with onFinish; plans then arrive as a
 * list, and the other replies are parsed as BaseResponse.
 */
package app.presenter2;

import com.google.gson.Gson;

import java.util.List;

import model.remote.StudentRecordSource;
import model.value.BaseResponse;
import model.value.SubscriptionPlan;
import presenter.OrderRequester;
import view.callback.ShippingView;

/**
 * Subscription plans, school activation after payment and subscription renewal through
 * StudentRecordSource; results go to the ShippingView.
 */
public class SettingsPresenter implements OrderRequester {
    private final ShippingView view;
    /**
     * One source serves all three requests for the presenter's life.
     */
    private final StudentRecordSource source;

    public SettingsPresenter(ShippingView view) {
        this.view = view;
        this.source = new StudentRecordSource(this);
    }

    public void getSubscriptionPlans(String id) {
        source.onFlagAlt(id);
    }

    @Override
    public void callTransactionRequestApi(String uniqueId, boolean schoolVerified) {
        source.onFlag(uniqueId, schoolVerified);
    }

    @Override
    public void submitRenewalRequest(String planJson) {
        source.onFlagText(planJson);
    }

    @Override
    public void onStart() {
        view.showProgress();
    }

    @Override
    public void onFailure(short code, String errorMessage) {
        view.onFinish();
        // The code is passed on with the message text from errorText rather than the raw body.
        view.onStatusChanged(code, errorText(errorMessage));
    }

    @Override
    public void onActivated(String message) {
        view.onFinish();
        view.onDeleted(new Gson().fromJson(message, BaseResponse.class));
    }

    @Override
    public void onInfoSuccess(String message) {
        view.onFinish();
        view.onSaved(new Gson().fromJson(message, BaseResponse.class));
    }

    @Override
    public void onPlans(List<SubscriptionPlan> plans) {
        view.onFinish();
        view.onPlansLoaded(plans);
    }

    /** An error body is a BaseResponse; its message is shown when there is one. */
    private String errorText(String body) {
        try {
            // For example, {"message":"Plan expired"} yields "Plan expired"; a body that Gson
            // cannot read as an object throws and is returned as it came.
            BaseResponse response = new Gson().fromJson(body, BaseResponse.class);
            if (response != null && response.getMessage() != null) {
                return response.getMessage();
            }
        } catch (RuntimeException e) {
            // not JSON: shown as received
        }
        return body;
    }
}
