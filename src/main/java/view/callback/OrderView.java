/*
 * Callbacks for a screen that shows loading while many requests report back. AcademicSetup arrives
 * on load, change, save and update. Exam items, student results and a VerifiedUser each arrive
 * through their own callback. General, saved, removed and deleted outcomes each come as a
 * BaseResponse.
 */
package view.callback;

import java.util.List;

import model.value.AcademicSetup;
import model.value.BaseResponse;
import model.value.ExamItem;
import model.value.StudentResult;
import model.value.VerifiedUser;

public interface OrderView {

    void showLoading();

    void onFinish();

    void onResponse(BaseResponse remarks);

    void onAcademicSetupLoaded(AcademicSetup setup);

    void onVerified(VerifiedUser user);

    void onAcademicSetupChanged(AcademicSetup setup);

    void onExamItemsLoaded(List<ExamItem> exams);

    void onAcademicSetupSaved(AcademicSetup setup);

    void onAcademicSetupUpdated(AcademicSetup setup);

    void onRemoved(BaseResponse response);

    void onResultsLoaded(List<StudentResult> results);

    void onSaved(BaseResponse response);

    void onDeleted(BaseResponse response);

}
