/*
 * Holds a payment plan that a caller fills through setters for Gson to serialize. It has no
 * getters. All values, the amount and student count included, are strings, so they go out as JSON
 * strings rather than numbers. It is also Serializable, so it can be passed whole through Java
 * serialization.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentPlan implements Serializable {
    @SerializedName("PaymentName")
    String paymentName;
    @SerializedName("UniqueId")
    String uniqueId;
    @SerializedName("PlanId")
    String planId;
    @SerializedName("Amount")
    String amount;
    @SerializedName("TotalStudent")
    String totalStudent;
    @SerializedName("PlanStatus")
    String planStatus;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public void setTotalStudent(String totalStudent) {
        this.totalStudent = totalStudent;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
