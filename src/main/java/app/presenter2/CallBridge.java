package app.presenter2;

import model.callback.LinkCallback;
import model.remote.ApprovalRemoteSource;
import model.value.BaseResponse;
import model.value.SalarySlipResponse;
import presenter.PaySlipService;
import view.callback.TagView;

/**
 * Sends requests through one ApprovalRemoteSource and shows salary-slip results on the TagView.
 */
public class CallBridge implements PaySlipService {
    LinkCallback interactor;
    TagView view;

    public CallBridge(TagView activity) {
        // Created once, so both send methods share this interactor.
        interactor = new ApprovalRemoteSource(this);
        view = activity;
    }

    @Override
    public void onSalarySlip(SalarySlipResponse salarySlipResponse) {
        view.hideLoading();
        view.showSalarySlip(salarySlipResponse);
    }

    @Override
    public void onLoadStart() {
        // The result callbacks hide this indicator again.
        view.showLoading();
    }

    @Override
    public void sendLinkPair(String first, String second) {
        interactor.onLinkPair(first, second);
    }

    @Override
    public void onCallResult(int code, BaseResponse response) {
        view.hideLoading();
        // Loading is hidden in every case, but the view is told only when the message is non-null.
        // The response itself must be non-null.
        if(response.getMessage()!=null){
            view.showCallResult(code, response.getMessage());
        }
    }

    @Override
    public void sendLinkFour(String first, String second, String third, String fourth) {
        interactor.onLinkFour(first, second, third, fourth);
    }

    @Override
    public void onSalarySlipInfo(SalarySlipResponse salarySlipResponse) {
        view.hideLoading();
        view.showSalarySlipInfo(salarySlipResponse);
    }

}
