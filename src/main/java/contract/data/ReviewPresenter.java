package contract.data;

/**
 * Callbacks for reviews. loadStudentRemarks takes two ints, and error codes are short.
 */
public interface ReviewPresenter {


    void loadStudentRemarks(int schoolId, int regId);

    void onError(short code,String error);

    void showProgress();

    void onRemarks(String data);
}
