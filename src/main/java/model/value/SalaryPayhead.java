/*
 * Holds one salary payhead line as public strings filled by Gson: sequence number, payhead ID and
 * name, amount and employee ID. The amount is a string, so totalling payheads requires parsing
 * each value first.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class SalaryPayhead {

    @SerializedName("SequenceNumber")
    public String sequenceNumber;

    @SerializedName("PayheadId")
    public String payheadId;

    @SerializedName("PayHeaName")
    public String payheadName;

    @SerializedName("Amount")
    public String amount;

    @SerializedName("EmployeeId")
    public String employeeId;

    public SalaryPayhead() {
    }

    public String getAmount() {
        return amount;
    }

    public String getPayheadName() {
        return payheadName;
    }
}
