package presenter;

import model.value.BaseResponse;
import model.value.SalarySlipResponse;

/**
 * Callbacks for pay slips. Errors carry an int code and the full BaseResponse.
 */
public interface PaySlipService {


    void showPaySlip(SalarySlipResponse accountResponse);

    void hideProgress();

    void showPaySlipError(int code, BaseResponse errorMessage);

    void showPaySlipMessage(String statusArray,String numberstudent,String statusMessage,String detail);

    void showPaySlipStatus(String d, String statusMessage);

    void showPaySlipList(SalarySlipResponse accountResponse);
}
