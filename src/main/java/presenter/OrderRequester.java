package presenter;

import java.util.List;

import model.value.SubscriptionPlan;

/**
 * Callbacks for subscription plans. All plans arrive as a list, and single plans are passed by
 * their id string.
 */
public interface OrderRequester {
    void hideProgress();

    void showPlans(List<SubscriptionPlan> plans);

    void showPlanDetail(String planId);

    void showPlanName(String title);

    void showError(short code, String errorMessage);

    void showMessage(String message);

    void showPlanSelected(String planId, boolean select);

    void showPlanCode(String code);
}
