/*
 * Display callbacks for allotments; showAllotment takes two strings, and showAllotmentCount takes
 * an int with a subject id.
 */
package presenter;

public interface AllotmentPresenter {

    void hideProgress();

    void showAllotment(String classXsubjectArray,String mBatchObj);

    void showAllotmentName(String subjectID);

    void showAllotmentCount(int i, String subjectId);
}
