/*
 * Display callbacks for exams: details, results, lists, dates, sessions and subjects, all as
 * strings.
 */
package presenter;

public interface ExamPresenter {


    void hideProgress();

    void showExamDetails(String numberEmpty);

    void showExamResult(String numberComments, String teacherArray,String label,String subjectID);

    /**
     * showError and showExamError have the same signature; each needs its own implementation.
     */
    void showError(short code, String errorMessage);

    void showExamList(String numberResult,String total,String label);

    void showExamDate(String date);

    void showExamSession(String s, String placeArray);

    void showExamSubject(String number);

    void showExamError(short code, String errorMessage);
}
