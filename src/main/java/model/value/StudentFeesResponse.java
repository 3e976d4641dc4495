package model.value;

import d.b.b.v.c_2;
import java.util.List;

/**
 * Adds fee details, receipts and courses to the shared error flag and message of BaseResponse.
 */
public class StudentFeesResponse extends BaseResponse {
    @c_2("FeesDetails")
    FeeRecord feesDetails;
    @c_2("ReceiptDetails")
    List<FeeReceipt> receiptDetails;
    @c_2("StudentCourses")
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
