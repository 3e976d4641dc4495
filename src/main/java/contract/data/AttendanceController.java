package contract.data;

/**
 * Callbacks for attendance messages and errors with short codes.
 */
public interface AttendanceController {
    void hideProgress();

    void showControllerMessage(String numberApproved);

    void showControllerError(short code, String dataList);
}
