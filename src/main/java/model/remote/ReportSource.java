/*
 * Serves the LeavePresenter's requests for joining details, leave applications and credited leaves
 * through Retrofit. Each method builds an ApiService from a query map the caller supplies,
 * enqueues one call, and passes the parsed body to a callback specific to that request on success.
 * Error responses report their HTTP status with the parsed error body, and transport failures
 * report 500 with a generic error, so onFailure always receives an int code.
 */
package model.remote;

import java.util.Map;

import presenter.LeavePresenter;
import model.ApiService;
import model.ApiClientFactory;
import model.callback.MapCallback;
import model.value.BaseResponse;
import model.value.DayStatus;
import model.value.LeaveData;
import model.value.LeaveRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportSource implements MapCallback
{
    private final LeavePresenter listener;

    public ReportSource(LeavePresenter listener)
    {
        this.listener = listener;
    }

    /**
     * The caller's query map goes to the client factory, and the eight string arguments go in
     * order to getJoiningDetails. Unlike the other two methods, this one does not call onStart.
     */
    @Override
    public void loadJoiningDetails(Map<String, String> query, String idno, String baseUrl, String flag, String optional, String placeholder, String tag, String batchFiles, String lastFirst)
    {
        ApiService facultyApi = ApiClientFactory.createClient(query).create(ApiService.class);
        Call<DayStatus> dayStatusCall = facultyApi.getJoiningDetails(idno, baseUrl, flag, optional, placeholder, tag, batchFiles, lastFirst);

        dayStatusCall.enqueue(new Callback<DayStatus>()
        {
            @Override
            public void onResponse(Call<DayStatus> call, Response<DayStatus> response)
            {
                if(response.isSuccessful())
                {
                    listener.onDayStatus(response.body());
                }
                else
                {
                    listener.onFailure(response.code(), ErrorResponses.parseErrorBody(response));
                }
            }

            @Override
            public void onFailure(Call<DayStatus> call, Throwable t)
            {
                // 500 covers any transport failure here, so by code alone it cannot be told apart
                // from a real server 500.
                listener.onFailure(500, ErrorResponses.unableToProcessError());
            }
        });
    }

    /**
     * entity is the body argument of applyLeave; the presenter receives the parsed BaseResponse
     * through onBaseResponse.
     */
    @Override
    public void applyLeave(Map<String, String> query, LeaveRequest entity)
    {
        listener.onStart();
        ApiService studentApi = ApiClientFactory.createClient(query).create(ApiService.class);
        Call<BaseResponse> submit = studentApi.applyLeave(entity);
        submit.enqueue(new Callback<BaseResponse>()
        {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
            {
                if(response.isSuccessful())
                {
                    listener.onBaseResponse(response.body());
                }
                else
                {
                    listener.onFailure(response.code(), ErrorResponses.parseErrorBody(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t)
            {
                listener.onFailure(500, ErrorResponses.unableToProcessError());
            }
        });
    }

    @Override
    public void loadCreditedLeaves(Map<String, String> query, String idno, String baseUrl)
    {
        listener.onStart();
        ApiService studentApi = ApiClientFactory.createClient(query).create(ApiService.class);
        // idno and baseUrl are the first two arguments of getCreditedLeaves; the LeaveData body
        // goes to onLeaveData.
        Call<LeaveData> leavesData = studentApi.getCreditedLeaves(idno, baseUrl, "");
        leavesData.enqueue(new Callback<LeaveData>()
        {
            @Override
            public void onResponse(Call<LeaveData> call, Response<LeaveData> response)
            {
                if(response.isSuccessful())
                {
                    listener.onLeaveData(response.body());
                }
                else
                {
                    listener.onFailure(response.code(), ErrorResponses.parseErrorBody(response));
                }
            }

            @Override
            public void onFailure(Call<LeaveData> call, Throwable t)
            {
                listener.onFailure(500, ErrorResponses.unableToProcessError());
            }
        });
    }
}
