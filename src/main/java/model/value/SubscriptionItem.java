package model.value;

import d.b.b.v.c_2;

/**
 * timePeriod is stored but has no getter. Only the id and the name are read.
 */
public class SubscriptionItem {
    @c_2("Id")
    String id;
    @c_2("SubscriptionName")
    String subscriptionName;
    @c_2("TimePeriod")
    String timePeriod;

    public String getId() {
        return id;
    }

    public String getSubscriptionName() {
        return subscriptionName;
    }
}
