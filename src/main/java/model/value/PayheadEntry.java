/*
 * Payroll line for one employee and pay head, decoded by Gson, with every value, including the
 * amount, kept as a string.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class PayheadEntry {

    public String getAmount() {
        return amount;
    }

    public String getPayHeaderName() {
        return payHeaderName;
    }

    @SerializedName("PayheadId")
    public String payheadId;

    @SerializedName("EmployeeId")
    public String employeeId;

    @SerializedName("SequenceNumber")
    public String sequenceNumber;

    /**
     * Filled from the key "PayHeaName", which differs from the field name and must match the JSON
     * for Gson to set it.
     */
    @SerializedName("PayHeaName")
    public String payHeaderName;

    @SerializedName("Amount")
    public String amount;
}
