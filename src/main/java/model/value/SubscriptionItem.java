/*
 * Holds a subscription id and name read by Gson as strings. The time period is parsed but has no
 * getter.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class SubscriptionItem {
    @SerializedName("Id")
    String id;
    @SerializedName("SubscriptionName")
    String subscriptionName;
    @SerializedName("TimePeriod")
    String timePeriod;

    public String getId() {
        return id;
    }

    public String getSubscriptionName() {
        return subscriptionName;
    }
}
