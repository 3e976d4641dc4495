/*
 * Loads exam data for the ExamResultPresenter through a Retrofit ApiService and forwards each
 * result or error to it. Every method calls showLoading first, puts its identifiers into an
 * ordered map, hands that map to ApiClientFactory.createClient, and enqueues one asynchronous
 * call. A 2xx response passes its body straight to a presenter method, and an HTTP error passes
 * the status code with ErrorResponses.parseErrorBody. A transport failure is reported as code 500
 * with ErrorResponses.unableToProcessError. No method here hides the loading indicator again.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.ApiClientFactory;
import model.ApiService;
import model.callback.UserCallback;
import model.value.ExamDetails;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import presenter.ExamResultPresenter;

public class ErrorRemoteHandler implements UserCallback {
    /**
     * Package-private; receives the loading, result and error callbacks of every request in this
     * class.
     */
    ExamResultPresenter presenter;

    public ErrorRemoteHandler(ExamResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadStudentSessions(String studentId, String type) {
        presenter.showLoading();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Only the student id goes into the map, and the map reaches the client factory, not the
        // endpoint method, which takes no arguments.
        params.put("studentId", studentId);
        ApiService apiService = ApiClientFactory.createClient(params).create(ApiService.class);

        // enqueue runs the call asynchronously, so this method returns before Retrofit invokes
        // onResponse or onFailure.
        apiService.getStudentSessions()
                .enqueue(new Callback<ExamDetails>() {
                    @Override
                    public void onResponse(Call<ExamDetails> call, Response<ExamDetails> response) {
                        // isSuccessful is true only for status codes 200 to 299; the body can
                        // still be null, and it is passed on as received.
                        if (response.isSuccessful()) {
                            presenter.onStudentSessions(response.body());
                        } else {
                            // For a status such as 404, the presenter receives 404 together with
                            // the text that parseErrorBody extracts from the error body.
                            presenter.onRequestError(response.code(), ErrorResponses.parseErrorBody(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ExamDetails> call, Throwable t) {
                        // onFailure means no usable HTTP response, such as a lost connection or a
                        // body that could not be converted, so the fixed code 500 is reported with
                        // the generic message.
                        presenter.onRequestError(500, ErrorResponses.unableToProcessError());
                    }
                });
    }

    @Override
    public void loadClassExams(String studentId, String type, String sessionId, String classId, String examTypeId) {
        presenter.showLoading(); // Start loading

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("studentId", studentId);
        params.put("sessionId", sessionId);
        params.put("classId", classId);
        // Keys are written case by case: ExamTypeId starts with a capital letter, while studentId,
        // sessionId and classId do not.
        params.put("ExamTypeId", examTypeId);


        // Client, service and call are built in one chain, and no reference to any of them is
        // kept.
        ApiClientFactory.createClient(params)
                .create(ApiService.class)
                .getClassExams()
                .enqueue(new Callback<ExamDetails>() {
                    @Override
                    public void onResponse(Call<ExamDetails> call, Response<ExamDetails> response) {
                        if (response.isSuccessful()) {
                            presenter.onClassExams(response.body());
                        } else {
                            presenter.onRequestError(response.code(), ErrorResponses.parseErrorBody(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ExamDetails> call, Throwable t) {
                        presenter.onRequestError(500, ErrorResponses.unableToProcessError());
                    }
                });
    }

    /**
     * Uses the same parameters as loadClassExams plus the class exam id and report format. The
     * response body object is passed to onExamReport as received.
     */
    @Override
    public void downloadExamReport(String studentId, String type, String sessionId, String classId, String examTypeId,
                            String classExamId, String reportFormat) {
        presenter.showLoading(); // Start loading

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("studentId", studentId);
        params.put("sessionId", sessionId);
        params.put("classId", classId);
        params.put("ExamTypeId", examTypeId);
        params.put("ClassExamId", classExamId);
        params.put("reportFormat", reportFormat);


        ApiClientFactory.createClient(params)
                .create(ApiService.class)
                .downloadExamReport()
                .enqueue(new Callback<okhttp3.ResponseBody>() {
                    @Override
                    public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                        if (response.isSuccessful()) {
                            // A ResponseBody holds an open stream that must be read and then
                            // closed; this method leaves both steps to onExamReport.
                            presenter.onExamReport(response.body());
                        } else {
                            presenter.onRequestError(response.code(), ErrorResponses.parseErrorBody(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                        presenter.onRequestError(500, ErrorResponses.unableToProcessError());
                    }
                });
    }

    @Override
    public void loadExamTypes(String id) {
        presenter.showLoading(); // Start loading

        // The map stays empty, so createClient receives no parameters for this request.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();


        ApiClientFactory.createClient(params)
                .create(ApiService.class)
                .getExamTypes()
                .enqueue(new Callback<ExamDetails>() {
                    @Override
                    public void onResponse(Call<ExamDetails> call, Response<ExamDetails> response) {
                        if (response.isSuccessful()) {
                            presenter.onExamTypes(response.body());
                        } else {
                            presenter.onRequestError(response.code(), ErrorResponses.parseErrorBody(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ExamDetails> call, Throwable t) {
                        presenter.onRequestError(500, ErrorResponses.unableToProcessError()); // Unable to process request
                    }
                });
    }

    @Override
    public void loadSessionClasses(String studentId, String type, String sessionId) {
        presenter.showLoading(); // Start loading

        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        params.put("studentId", studentId);
        // Only studentId and sessionId are put into the map for this request.
        params.put("sessionId", sessionId);



        ApiClientFactory.createClient(params)
                .create(ApiService.class)
                .getSessionClasses()
                .enqueue(new Callback<ExamDetails>() {
                    @Override
                    public void onResponse(Call<ExamDetails> call, Response<ExamDetails> response) {
                        if (response.isSuccessful()) {
                            presenter.onSessionClasses(response.body());
                        } else {
                            presenter.onRequestError(response.code(), ErrorResponses.parseErrorBody(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ExamDetails> call, Throwable t) {
                        presenter.onRequestError(500, ErrorResponses.unableToProcessError()); // Unable to process request
                    }
                });
    }
}
