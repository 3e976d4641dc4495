/*
 * Handles two notice requests for the Presenter given at construction. A status change goes out
 * form-style through HttpRequestTask. The notification list is fetched with Retrofit: the user id
 * goes to ApiClientFactory.createClient, the getNotifications call takes no arguments, and the
 * NoticeResponse body goes straight to onNoticesLoaded.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.ApiClientFactory;
import model.ApiService;
import model.callback.MessageCallback;
import model.value.HttpRequestTask;
import model.value.NoticeResponse;
import model.value.ServiceUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import contract.data.Presenter;

public class ProfileRepository implements MessageCallback {
    private final Presenter presenter;

    public ProfileRepository(Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Posts id and Type and shows the loading state on start. The failure and success hooks are
     * both empty, so after showLoading the presenter gets no further call from this request.
     */
    @Override
    public void changeNoticeStatus(String id, String type) {


        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("Type",type);

        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getNoticeChangeUrl(),
                params,
                null,
                "POST",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        presenter.showLoading();
                    }

                    @Override
                    public void onFailure(short code, String error) {

                    }

                    @Override
                    public void onSuccess(String data) {

                    }


                });


        task.execute();



    }

    /**
     * Shows loading before building the client, then enqueues getNotifications. Only uaId, as
     * decimal text, is put in the map handed to the client factory.
     */
    @Override
    public void loadNotifications(int uaId, String ua_type, String id) {
        presenter.showLoading();

        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("UaId", Integer.toString(uaId));

        ApiService apiService = ApiClientFactory.createClient(params)
                .create(ApiService.class);

        Call<NoticeResponse> call = apiService.getNotifications();
        call.enqueue(new Callback<NoticeResponse>() {
            @Override
            public void onResponse(Call<NoticeResponse> call, Response<NoticeResponse> response) {
                if (response.isSuccessful()) {
                    presenter.onNoticesLoaded(response.body());
                }
                else{
                    // A non-success response is reported with the code fixed at 500 and
                    // response.message() as the text.
                    presenter.showError((short)500, response.message());
                }
            }

            // A failure with no HTTP response uses the fixed text "Internal Server Error ",
            // trailing space included, and the Throwable is not passed on.
            @Override
            public void onFailure(Call<NoticeResponse> call, Throwable t) {
                presenter.showError((short)500, "Internal Server Error ");
            }
        });
    }
}
