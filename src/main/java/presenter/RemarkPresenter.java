package presenter;

import java.util.List;

import model.value.BaseResponse;
import model.value.RemarkRequest;
import model.value.StudentRemark;
import model.value.StudentSubmitRequest;

/**
 * Remark presenter: the requests and the remote callbacks. Sent and approved results arrive as a
 * whole BaseResponse.
 */
public interface RemarkPresenter {
    void loadStudentRemarks(String schoolId, String userId, String classId);

    /**
     * Submit calls take whole request objects rather than separate fields.
     */
    void addRemark(StudentSubmitRequest request);

    void approveRemarks(RemarkRequest request);

    void showLoading();

    void onStudentRemarks(List<StudentRemark> remarks);

    void onRemarkError(String message);

    void onRemarkSent(BaseResponse response);

    void onRemarkApproved(BaseResponse response);
}
