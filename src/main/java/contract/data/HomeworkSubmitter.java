package contract.data;

/**
 * Callbacks for homework submission. The error code is int and the error body is a string.
 */
public interface HomeworkSubmitter {
    void hideProgress();

    void showSubmitDetail(String sharedValues, String sharedProperties,String message,String value,String phonenumber);

    void showSubmitMessage(String error);

    void showSubmitError(int code, String errorBody);
}
