/*
 * Forwards salary month and pay slip requests to an ApprovalRemoteSource and turns the matching
 * callbacks into TagView updates. The remote source is built in the constructor and given this
 * bridge, so it can report through onSalaryMonthYearLoaded, onSalarySlipLoaded and onError. Each
 * of those three calls view.onFinish before passing anything on. showProgress is the only method
 * that starts the view's loading state.
 */
package app.presenter2;

import model.callback.LinkCallback;
import model.remote.ApprovalRemoteSource;
import model.value.BaseResponse;
import model.value.SalarySlipResponse;
import presenter.PaySlipService;
import view.callback.TagView;

public class CallBridge implements PaySlipService {
    LinkCallback interactor;
    TagView view;

    public CallBridge(TagView activity) {
        // view is assigned on the next line, after the remote source has already received this
        // bridge.
        interactor = new ApprovalRemoteSource(this);
        view = activity;
    }

    @Override
    public void onSalaryMonthYearLoaded(SalarySlipResponse salarySlipResponse) {
        view.onFinish();
        view.onSalarySlipUpdated(salarySlipResponse);
    }

    @Override
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void loadSalaryMonthYears(String first, String second) {
        interactor.loadSalaryMonths(first, second);
    }

    @Override
    public void onError(int code, BaseResponse response) {
        view.onFinish();
        // onFinish has already run, so a null message clears the loading state and shows no error
        // text. The response itself must be non-null, or getMessage fails.
        if(response.getMessage()!=null){
            view.onItemChanged(code, response.getMessage());
        }
    }

    @Override
    public void loadPaySlip(String first, String second, String third, String fourth) {
        interactor.loadSalarySlip(first, second, third, fourth);
    }

    @Override
    public void onSalarySlipLoaded(SalarySlipResponse salarySlipResponse) {
        view.onFinish();
        view.onSalarySlipLoaded(salarySlipResponse);
    }

}
