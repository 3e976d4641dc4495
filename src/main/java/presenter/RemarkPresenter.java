package presenter;

import java.util.List;

import model.value.BaseResponse;
import model.value.RemarkRequest;
import model.value.StudentRemark;
import model.value.StudentSubmitRequest;

/**
 * Callbacks for the remark screen. Both saved and error results arrive as a whole BaseResponse.
 */
public interface RemarkPresenter {


    void hideProgress();

    void showRemarkSaved(BaseResponse data);

    void showStudentRemark(String numberApproved, String number, String mail);

    void showRemarkError(BaseResponse erroMessage);

   void showMessage(String msg);

    void showRemarks(List<StudentRemark> studentlist);

    /**
     * Submit calls take whole request objects rather than separate fields.
     */
    void submitStudents(StudentSubmitRequest est);

    void submitRemark(RemarkRequest request);
}
