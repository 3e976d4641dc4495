/*
 * Loads, approves and submits student remarks through a Retrofit ApiService and reports to a
 * RemarkPresenter. Each method enqueues one asynchronous call. A 2xx response passes its body to
 * onStudentRemarks, onRemarkApproved or onRemarkSent, and every other outcome ends in
 * onRemarkError with a fixed text or an exception's message. Only approveRemarks calls
 * showLoading.
 */
package model.remote;

import java.util.LinkedHashMap;
import java.util.List;

import model.ApiClientFactory;
import model.ApiService;
import model.callback.RemarkCallback;
import model.value.BaseResponse;
import model.value.RemarkRequest;
import model.value.StudentRemark;
import model.value.StudentSubmitRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import presenter.RemarkPresenter;

public class RemarkRemoteHandler implements RemarkCallback {
    /**
     * Package-private; receives the results and error text of all three requests.
     */
    RemarkPresenter presenter;

    public RemarkRemoteHandler(RemarkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadStudentRemarks(String collegeId, String userId, String course) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("CollegeID", collegeId);
        params.put("UserId", userId);
        params.put("CourseId", course);


        // The map goes to the client factory, and collegeId is also passed to the endpoint method,
        // so the college id is supplied twice.
        final ApiService apiService = ApiClientFactory.createClient(
                params
        ).create(ApiService.class);

        apiService.getStudentRemarks(
                collegeId
        ).enqueue(new Callback<List<StudentRemark>>() {
            @Override
            public void onResponse(Call<List<StudentRemark>> call, Response<List<StudentRemark>> response) {
                try {
                    if (response.isSuccessful()) {
                        presenter.onStudentRemarks(response.body());
                    } else {
                        // Every non-2xx status produces this same fixed text; neither the status
                        // code nor the error body is read.
                        presenter.onRemarkError("Student Not FOund");
                    }
                } catch (Exception e) {
                    // getMessage can return null, and in that case null is what onRemarkError
                    // receives.
                    presenter.onRemarkError(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<StudentRemark>> call, Throwable t) {
                // A transport or conversion failure yields a fixed server-error text, and the
                // Throwable itself is not reported.
                presenter.onRemarkError("Internal Server Error ");
            }
        });


    }

    @Override
    public void approveRemarks(RemarkRequest request) {
        presenter.showLoading();

        // createClient receives null instead of a map; the data travels in the request object that
        // is passed to approveRemark.
        final ApiService apiService = ApiClientFactory.createClient(
                null
        ).create(ApiService.class);

        apiService.approveRemark(
                request
        ).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        presenter.onRemarkApproved(response.body());
                    } else {
                        // A rejected approval reports the same text as a rejected submission in
                        // sendRemark, so the two cannot be told apart by message.
                        presenter.onRemarkError("Failed To Add Remark");
                    }
                } catch (Exception e) {
                    presenter.onRemarkError(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                presenter.onRemarkError("Internal Server Error ");
            }
        });
    }

    /**
     * Unlike approveRemarks, this method does not show loading before the request.
     */
    @Override
    public void sendRemark(StudentSubmitRequest request) {
        // As in approveRemarks, no parameter map is built, and the request object carries all the
        // data.
        final ApiService apiService = ApiClientFactory.createClient(
                null
        ).create(ApiService.class);

        apiService.sendRemark(
                request
        ).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        presenter.onRemarkSent(response.body());
                    } else {
                        // Any non-2xx status collapses into this fixed text, with the status code
                        // and error body left unread.
                        presenter.onRemarkError("Failed To Add Remark");
                    }
                } catch (Exception e) {
                    presenter.onRemarkError(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                presenter.onRemarkError("Internal Server Error ");
            }
        });
    }
}
