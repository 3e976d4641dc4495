/*
 * Pay slip presenter: requests for salary months and years and for a slip, with a
 * SalarySlipResponse callback for each.
 */
package presenter;

import model.value.BaseResponse;
import model.value.SalarySlipResponse;

public interface PaySlipService {


    void onSalaryMonthYearLoaded(SalarySlipResponse accountResponse);

    void showProgress();

    /**
     * Errors carry an int code and a whole BaseResponse.
     */
    void onError(int code, BaseResponse errorMessage);

    void loadPaySlip(String statusArray,String numberstudent,String statusMessage,String detail);

    void loadSalaryMonthYears(String d, String statusMessage);

    void onSalarySlipLoaded(SalarySlipResponse accountResponse);
}
