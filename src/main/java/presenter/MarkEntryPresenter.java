/*
 * Mark entry presenter: requests that verify a password, load exams, subjects, sessions and
 * students, and submit or lock marks, with callbacks for each result. Most requests take runs of
 * positional strings, so a swapped argument compiles unnoticed.
 */
package presenter;

import java.util.List;

import model.value.AcademicSetup;
import model.value.BaseResponse;
import model.value.ExamItem;
import model.value.StudentListRequest;
import model.value.StudentResult;
import model.value.VerifiedUser;

public interface MarkEntryPresenter {

    void showVerified(VerifiedUser enrollment);

    void loadClassExams(String total, String code, String numberZero,String message,String subjectID);

    void showExamItems(List<ExamItem> examItems);

    void getExamOptions(String code, String sessionId, String s,String content,String code2);

    void verifyPassword(String code, String code3,String number);

    /**
     * Password failures arrive as a whole BaseResponse, separate from the general showError.
     */
    void showPasswordError(BaseResponse error);

    void showStudents(List<StudentResult> studentResultArrayList);

    /**
     * Submitted and locked results both arrive as a BaseResponse.
     */
    void showSubmitted(BaseResponse body);

    void showLoading();

   void showLocked(BaseResponse message);

    /**
     * showSetup, showSubjectSetup, showSectionsAndExams and showLoadData all take one
     * AcademicSetup, and each needs its own implementation.
     */
    void showSetup(AcademicSetup academicSetup);

    /**
     * lockMarks and submitMarks take the same StudentListRequest type.
     */
    void lockMarks(StudentListRequest est);

    void submitMarks(StudentListRequest request);

    void showSubjectSetup(AcademicSetup academicSetup);

    void showSectionsAndExams(AcademicSetup academicSetup);

    void showLoadData(AcademicSetup academicSetup);

    void showError(BaseResponse response);

    void getSubjects(String first, String second, String third, String fourth, String fifth, String sixth, String seventh);

    void loadSubjects(String first, String second, String third, String fourth, String fifth, String sixth);

    /**
     * Ten positional strings, the longest run in this interface.
     */
    void getStudents(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth);

    void loadSessions(String first, String second);
}
