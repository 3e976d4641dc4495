package presenter;

import java.util.List;

import model.value.AcademicSetup;
import model.value.BaseResponse;
import model.value.ExamItem;
import model.value.StudentListRequest;
import model.value.StudentResult;
import model.value.VerifiedUser;

/**
 * Callbacks for mark entry. Several methods take six to ten positional strings of the same type. A
 * swapped argument therefore compiles and only shows up at runtime.
 */
public interface MarkEntryPresenter {

    void showVerifyUser(VerifiedUser enrollment);

    void showMarkDetail(String total, String code, String numberZero,String message,String subjectID);

    void showExamTypes(List<ExamItem> examItems);

    void showMarkEntry(String code, String sessionId, String s,String content,String code2);

    void showMarkResult(String code, String code3,String number);

    void showMarkError(BaseResponse error);

    void showMarkResults(List<StudentResult> studentResultArrayList);

    void showMarkResponse(BaseResponse body);

    void hideProgress();

   void showMarkMessage(BaseResponse message);

    /**
     * showAcademic, showAcademicSetup, showAcademicClasses and showAcademicSessions all take one
     * AcademicSetup, and each needs its own implementation.
     */
    void showAcademic(AcademicSetup academicSetup);

    void submitStudents(StudentListRequest est);

    void submitMarks(StudentListRequest request);

    void showAcademicSetup(AcademicSetup academicSetup);

    void showAcademicClasses(AcademicSetup academicSetup);

    void showAcademicSessions(AcademicSetup academicSetup);

    void showErrorResponse(BaseResponse response);

    void showMarkSummary(String first, String second, String third, String fourth, String fifth, String sixth, String seventh);

    void showMarkSheet(String first, String second, String third, String fourth, String fifth, String sixth);

    void showMarkReport(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth);

    void showMarkStatus(String first, String second);
}
