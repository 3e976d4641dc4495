/*
 * Fetches the academic calendar for one course and section through Retrofit. The raw response body
 * goes to a CalendarPresenter, or a fixed error text when the call does not succeed, and no
 * progress call is made before the request.
 */
package model.remote;

import java.util.LinkedHashMap;

import okhttp3.ResponseBody;
import model.ApiClientFactory;
import model.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.presenter.CalendarPresenter;

public class CalendarRemoteSource {

    private CalendarPresenter view;

    public CalendarRemoteSource(CalendarPresenter view) {
        this.view = view;
    }

    public void loadCalendar(String usertype, String standardId, String divisionId) {

        // The ids reach the request only through the map given to createClient, because
        // getAcademicCalendar takes no arguments. LinkedHashMap keeps the insertion order.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("courseId", standardId);
        params.put("sectionId", divisionId);

        ApiService service = ApiClientFactory.createClient(params).create(ApiService.class);
        service.getAcademicCalendar().enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The catch also covers exceptions thrown inside onCalendarLoaded, which are then
                // reported as a not-found error as well.
                try {
                    if (response.isSuccessful()) {
                        view.onCalendarLoaded(response.body());
                    } else {
                        view.onCalendarError("Calendar not Found ");
                    }
                } catch (Exception e) {
                    view.onCalendarError("Calendar not Found");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable th) {
                view.onCalendarError("Internal Server Error ");
            }
        });
    }
}
