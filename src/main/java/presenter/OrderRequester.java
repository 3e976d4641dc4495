package presenter;

import java.util.List;

import model.value.SubscriptionPlan;

/**
 * Subscription presenter: the requests and the remote callbacks. All plans arrive as a list.
 */
public interface OrderRequester {
    void callTransactionRequestApi(String uniqueId, boolean schoolVerified);

    void submitRenewalRequest(String planJson);

    void onStart();

    void onFailure(short code, String errorMessage);

    void onActivated(String message);

    void onInfoSuccess(String message);

    void onPlans(List<SubscriptionPlan> plans);
}
