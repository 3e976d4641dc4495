package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;

public class SubscriptionPlan implements Serializable {

    @c_2("Id")
    int id;
    /**
     * Stored as a double, so amounts can carry binary rounding error.
     */
    @c_2("PerStudentAmt")
    double perStudentAmt;
    @c_2("NoOfDays")
    int noOfDays;
    @c_2("CurrencyName")
    String currencyName;
    @c_2("SubsPlan")
    String subsPlan;
    @c_2("SubPlanCode")
    String subPlanCode;
    @c_2("SMasterID")
    int sMasterId;
    /**
     * It has no key, so it stays false until setEnabled runs.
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
