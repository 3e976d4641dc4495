/*
 * Loads a student's courses and fee details and downloads a fee receipt, reporting each outcome to
 * a FeesPresenter. The two load methods run HttpRequestTask GETs with ordered header maps and pass
 * the raw response string through unchanged. The receipt download instead builds a Retrofit client
 * from ApiClientFactory around its header map and enqueues the call, handing the ResponseBody
 * itself to the presenter. Course and fee failures share onFeesError, while receipt problems reach
 * onReceiptFailed as fixed text.
 */
package model.remote;

import java.util.LinkedHashMap;

import okhttp3.ResponseBody;
import model.ApiClientFactory;
import model.ApiService;
import model.callback.AccountCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import presenter.FeesPresenter;

public class FeeRepository implements AccountCallback {
    FeesPresenter view;
    public FeeRepository(FeesPresenter view) {
        this.view = view;
    }

    @Override
    public void loadFeeDetails(String schoolId, String studentId, String courseId) {
        // Progress is shown before the task is even built, and the task's onStart calls
        // showProgress again.
        view.showProgress();
        ServiceUrl serviceUrl = new ServiceUrl();
        String url = serviceUrl.getStudentFeesDetailsUrl();
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        // These keys start with capitals, unlike the lowercase keys of the exam requests, and are
        // passed exactly as written.
        headers.put("SchoolId", schoolId);
        headers.put("StudentId", studentId);
        headers.put("CourseId", courseId);
        new HttpRequestTask(url, headers, null, "GET", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.showProgress();
            }

            @Override
            public void onFailure(short code, String message) {
                view.onFeesError(code, message);
            }

            @Override
            public void onSuccess(String response) {
                view.onFeesDetails(response);
            }
        }).execute();
    }

    @Override
    public void loadStudentCourses(String schoolId, String studentId) {
        view.showProgress();
        ServiceUrl serviceUrl = new ServiceUrl();
        String url = serviceUrl.getStudentCourseUrl();
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("SchoolId", schoolId);
        headers.put("StudentId", studentId);
        new HttpRequestTask(url, headers, null, "GET", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.showProgress();
            }

            @Override
            public void onFailure(short code, String message) {
                view.onFeesError(code, message);
            }

            @Override
            public void onSuccess(String response) {
                view.onStudentCourses(response);
            }
        }).execute();
    }

    @Override
    public void downloadReceipt(String schoolId, String dCRID) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("SchoolId", schoolId);
        headers.put("DcrId", dCRID);
        view.showProgress();

        // The header map goes into createClient, not into downloadReceipt; enqueue is
        // asynchronous, so this method returns before either callback runs.
        Call<ResponseBody> call = ApiClientFactory.createClient(headers).create(ApiService.class).downloadReceipt();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // isSuccessful holds only for 2xx statuses; any other status gets the same
                    // text as a thrown exception, so the presenter cannot tell the two apart.
                    if (response.isSuccessful()) {
                        // The body is handed over unread and is not closed here, so reading and
                        // closing it falls to the presenter.
                        view.onReceiptLoaded(response.body());
                    } else {
                        view.onReceiptFailed("Receipt not Found ");
                    }

                } catch (Exception e) {
                    // The try also wraps the presenter's own handler, so an exception thrown
                    // inside onReceiptLoaded is reported as a missing receipt too.
                    view.onReceiptFailed("Receipt not Found ");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Retrofit calls onFailure for network or conversion failures, not for HTTP error
                // statuses; the Throwable is not passed on.
                view.onReceiptFailed("Internal Server Error ");
            }
        });
    }
}
