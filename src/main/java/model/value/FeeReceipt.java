package model.value;

import d.b.b.v.c_2;

public class FeeReceipt {
    @c_2("DcrId") String dcrId;
    @c_2("ReceiptDate") String receiptDate;
    @c_2("ReceiptNo") String receiptNo;
    @c_2("CollegeId") int collegeId;
    /**
     * amount is a String, so any sum or comparison needs parsing first. collegeId has no getter.
     */
    @c_2("Amount") String amount;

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
