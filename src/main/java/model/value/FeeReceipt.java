/*
 * Holds one fee receipt read from JSON, with the date, number and amount all kept as strings; the
 * college id is read but has no getter.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class FeeReceipt {
    @SerializedName("DcrId") String dcrId;
    @SerializedName("ReceiptDate") String receiptDate;
    @SerializedName("ReceiptNo") String receiptNo;
    @SerializedName("CollegeId") int collegeId;
    @SerializedName("Amount") String amount;

    public String getAmount() {
        return amount;
    }

    public String getDcrId() {
        return dcrId;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public String getReceiptNo() {
        return receiptNo;
    }
}
