/*
 * Requests salary data through Retrofit for a PaySlipService: the months available for a month and
 * year, and a single slip identified by type, license number, user id and view code. Each call
 * shows progress first, builds an ApiService from ApiClientFactory with no extra client
 * parameters, and enqueues the call. A successful response whose body is present and not flagged
 * as an error goes to that call's own success method. Every other outcome goes to onError with an
 * HTTP-style code and a BaseResponse carrying a message.
 */
package model.remote;

import model.ApiClientFactory;
import model.ApiService;
import model.callback.LinkCallback;
import model.value.BaseResponse;
import model.value.SalarySlipResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import presenter.PaySlipService;

public class ApprovalRemoteSource implements LinkCallback {

    PaySlipService view;

    public ApprovalRemoteSource(PaySlipService view) {
        this.view = view;
    }

    @Override
    public void loadSalaryMonths(String month, String year) {
        view.showProgress();
        ApiService  service = ApiClientFactory.createClient(null).create(ApiService.class);
        // Both strings must be decimal integers. Otherwise Integer.parseInt throws
        // NumberFormatException here, after showProgress has run and before anything is enqueued.
        service.getSalaryMonthYear(Integer.parseInt(month), Integer.parseInt(year)).enqueue(new Callback<SalarySlipResponse>() {
            @Override
            public void onResponse(Call<SalarySlipResponse> call, Response<SalarySlipResponse> response) {
                // Retrofit leaves body() null for non-2xx codes, so a 404 reaches onError(404)
                // with the fallback text. A 200 whose body sets the error flag reaches
                // onError(200) with the server's own message.
                if (response.isSuccessful() &&  response.body() != null && !response.body().isError()) {
                    view.onSalaryMonthYearLoaded(response.body());
                } else {
                    BaseResponse errorBody = new BaseResponse();
                    errorBody.setMessage(response.body() != null ? response.body().getMessage() : "Something went wrong, please try again later");
                    view.onError(response.code(), errorBody);
                }
            }

            @Override
            public void onFailure(Call<SalarySlipResponse> call, Throwable th) {
                // Transport and conversion failures carry no HTTP code, so 500 is reported with
                // the shared unable-to-process error.
                view.onError(500, ErrorResponses.unableToProcessError());
            }
        });

    }

    @Override
    public void loadSalarySlip(String type, String licenseNumber, String userId, String testViewCode) {
        view.showProgress();

        ApiService service = ApiClientFactory.createClient(null).create(ApiService.class);
        // Same checks as loadSalaryMonths, but a good body goes to onSalarySlipLoaded.
        service.getSalarySlip(type, licenseNumber, userId, testViewCode).enqueue(new Callback<SalarySlipResponse>() {

            @Override
            public void onResponse(Call<SalarySlipResponse> call, Response<SalarySlipResponse> response) {
                if (response.isSuccessful() &&  response.body() != null && !response.body().isError()) {
                    view.onSalarySlipLoaded(  response.body());
                } else {
                    BaseResponse errorBody = new BaseResponse();
                    errorBody.setMessage(response.body() != null ? response.body().getMessage() : "Something went wrong, please try again later");
                    view.onError(response.code(), errorBody);
                }
            }

            @Override
            public void onFailure(Call<SalarySlipResponse> call, Throwable th) {
                view.onError(500, ErrorResponses.unableToProcessError());
            }
        });
    }

}
