/*
 * Display callbacks for grades; showGradeError and showGrade share a short-and-string signature.
 */
package presenter;

public interface GradePresenter {


    void hideProgress();

    void showGradeList(String numberPresent);

    void showGradeStatus(String total);

    void showGradeError(short code, String numberError);

    void showGradeDetail(String erroMessage);

    void showGrade(short code, String gradeMessage);
}
