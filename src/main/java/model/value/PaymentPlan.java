package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;

/**
 * Write-only: every field has a setter and there are no getters. The amount and the student count
 * are held as strings.
 */
public class PaymentPlan implements Serializable {
    @c_2("PaymentName")
    String paymentName;
    @c_2("UniqueId")
    String uniqueId;
    @c_2("PlanId")
    String planId;
    @c_2("Amount")
    String amount;
    @c_2("TotalStudent")
    String totalStudent;
    @c_2("PlanStatus")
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
