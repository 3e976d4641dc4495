/*
 * Holds a subscription plan parsed by Gson, with numeric ids, a per-student amount, a currency
 * name, plan names and a local enabled flag.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SubscriptionPlan implements Serializable {

    @SerializedName("Id")
    int id;
    /**
     * The amount is held as a double, so values such as 0.1 are not exact in binary; any rounding
     * is left to the caller.
     */
    @SerializedName("PerStudentAmt")
    double perStudentAmt;
    @SerializedName("NoOfDays")
    int noOfDays;
    @SerializedName("CurrencyName")
    String currencyName;
    @SerializedName("SubsPlan")
    String subsPlan;
    @SerializedName("SubPlanCode")
    String subPlanCode;
    @SerializedName("SMasterID")
    int sMasterId;
    /**
     * Without a serialized name, Gson maps this field by its own name, "enabled". It stays false
     * unless the JSON has that key or setEnabled is called.
     */
    boolean enabled;

    public String getCurrencyName() {
        return currencyName;
    }

    public int getId() {
        return id;
    }

    public double getPerStudentAmt() {
        return perStudentAmt;
    }

    public String getSubsPlan() {
        return subsPlan;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
