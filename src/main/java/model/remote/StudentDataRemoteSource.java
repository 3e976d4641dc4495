/*
 * Loads one student's details through Retrofit for a StudentDataPresenter. It shows progress
 * first, then reports either the parsed StudentInfoResponse or an error with a BaseResponse.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.ApiClientFactory;
import model.ApiService;
import model.callback.MapIndexCallback;
import model.value.StudentInfoResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.presenter.StudentDataPresenter;

public class StudentDataRemoteSource  implements MapIndexCallback {

    private final StudentDataPresenter view;

    public StudentDataRemoteSource(StudentDataPresenter view) {
        this.view = view;
    }

    @Override
    public void loadStudentInfo(LinkedHashMap<String, String> paramMap, int studentId) {

        view.showProgress();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The id is used twice: as a studentId entry in the map given to createClient, and as the
        // argument to getStudentInfo.
        params.put("studentId", String.valueOf(studentId));

        ApiService service = ApiClientFactory.createClient(params).create(ApiService.class);
        service.getStudentInfo(studentId).enqueue(new Callback<StudentInfoResponse>() {

            @Override
            public void onResponse(Call<StudentInfoResponse> call, Response<StudentInfoResponse> response) {
                // A successful reply with no body passes null to the presenter.
                if (response.isSuccessful()) {
                    view.onStudentInfoLoaded(response.body());
                } else {
                    // For non-2xx codes the server's error body is converted to BaseResponse and
                    // passed with the HTTP code, so a 404 gives onError(404, parsed body).
                    view.onError(response.code(), ErrorResponses.parseErrorBody(response));
                }
            }

            @Override
            public void onFailure(Call<StudentInfoResponse> call, Throwable th) {
                view.onError(500, ErrorResponses.unableToProcessError());
            }
        });
    }
}
