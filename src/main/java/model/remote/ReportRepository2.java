/*
 * Downloads a student's exam report as a raw ResponseBody through a Retrofit ApiService call and
 * gives it, or an error message, to a ReportPresenter. The request data rides in a header map
 * handed to ApiClientFactory, and the method returns before the enqueued call completes.
 */
package model.remote;

import java.util.LinkedHashMap;

import okhttp3.ResponseBody;
import model.ApiClientFactory;
import model.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import presenter.listener.ReportPresenter;

public class ReportRepository2{
    ReportPresenter view;
    public ReportRepository2(ReportPresenter view) {
        this.view = view;
    }

    // The second argument is not sent with the request.
    public void loadExamReport(String studentId, String collegeId, String sessionId, String classId, String reportFormat,String examSectionId) {
        // The keys are lowercase camelCase like those of the exam lookups, and the map is passed
        // to createClient rather than to downloadResult.
        LinkedHashMap<String, String> headers=new LinkedHashMap<>();
        headers.put("studentId",studentId);
        headers.put("sessionId",sessionId);
        headers.put("classId",classId);
        headers.put("reportFormat",reportFormat);
        headers.put("examSectionId",examSectionId);

        Call<ResponseBody> call = ApiClientFactory.createClient(headers).create(ApiService.class).downloadResult("");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // Non-2xx statuses take the fixed "Result not Found" path; a successful
                        // body is handed over unread and is not closed here.
                        view.onReportLoaded(response.body());
                    } else {
                        view.onReportError("Result not Found ");
                    }
                } catch (Exception e) {
                    // Unlike the other branches, this one passes the exception's own message,
                    // which getMessage can return as null.
                    view.onReportError(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures arrive here, and the Throwable is dropped in
                // favour of fixed text.
                view.onReportError("Internal Server Error ");
            }
        });
    }
}
