/*
 * Fetches today's events for a type and id through Retrofit and passes the parsed TodaysEventList
 * to a PointView, calling showProgress before the request.
 */
package model.remote;

import model.ApiClientFactory;
import model.ApiService;
import model.callback.PointCallback;
import model.value.TodaysEventList;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.view.PointView;

public class InternalRemoteSource implements PointCallback {

    private final PointView view;

    public InternalRemoteSource(PointView view) {
        this.view = view;
    }

    @Override
    public void loadTodaysEvents(int type, int id) {
        view.showProgress();

        ApiService service = ApiClientFactory.createClient(null).create(ApiService.class);
        service.getTodaysEvents(type, id).enqueue(new Callback<TodaysEventList>() {

            @Override
            public void onResponse(Call<TodaysEventList> call, Response<TodaysEventList> response) {
                if (response.isSuccessful()) {
                    // Retrofit can report success with a null body, for example on 204, and that
                    // null is passed on unchanged.
                    view.onTodaysEventsLoaded(response.body());
                } else {
                    // HTTP status codes fit in a short, so the cast keeps the value. The message
                    // is the HTTP reason phrase, not the body.
                    view.onError((short) response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<TodaysEventList> call, Throwable th) {
                view.onError((short) 500, "Internal Server Error!");
            }
        });
    }
}
