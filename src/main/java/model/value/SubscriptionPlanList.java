/*
 * Serializable wrapper that Gson fills from the "SubscriptionPlan" array; the getter returns the
 * list, or null when that key is missing.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class SubscriptionPlanList implements Serializable {

    @SerializedName("SubscriptionPlan")
    List<SubscriptionPlan> subscriptionPlans;

    public List<SubscriptionPlan> getSubscriptionPlans() {
        return subscriptionPlans;
    }
}
