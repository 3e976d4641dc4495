/*
 * Display callbacks for class allotment data, saves and loads, failures, and a BaseResponse.
 */
package presenter;

import model.value.BaseResponse;
import model.value.ClassAllotment;

public interface ClassAllotmentPresenter {
    void showClassData(ClassAllotment data);

    void hideProgress();

    /**
     * Five positional ints; their order must match the implementation.
     */
    void showClassSave(int first, int second, int third, int fourth, int fifth);

    void showClassLoad(int first, int second, int third, String classXTotal, String message);

    void showClassFail(String message);

    void showClassResponse(BaseResponse response);
}
