/*
 * Adds fee details, receipts and the student's courses to the common reply envelope, so one Gson
 * parse fills the error fields and the fee data together. Each part is null when its key is
 * absent.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class StudentFeesResponse extends BaseResponse {
    @SerializedName("FeesDetails")
    FeeRecord feesDetails;
    @SerializedName("ReceiptDetails")
    List<FeeReceipt> receiptDetails;
    @SerializedName("StudentCourses")
    List<Course> studentCourses;

    public List<Course> getStudentCourses() {
        return studentCourses;
    }

    public FeeRecord getFeesDetails() {
        return feesDetails;
    }

    public List<FeeReceipt> getReceiptDetails() {
        return receiptDetails;
    }
}
