/*
 * Fetches meeting lists and a schedule report with Retrofit for the MeetingPresenter given at
 * construction. Each method builds a new ApiService through ApiClientFactory.createClient(null)
 * and enqueues one call. A success body reaches the presenter as its typed object, and any failure
 * becomes a text message through showErrorMessage rather than a numeric code.
 */
package model.remote;

import model.ApiClientFactory;
import model.ApiService;
import model.value.BaseResponse;
import model.value.MeetingData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import presenter.listener.MeetingPresenter;

public class ScheduleRepository {

    private MeetingPresenter presenter;

    public ScheduleRepository(MeetingPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Shows loading first, then picks one of three ApiService calls by type; all three receive the
     * same five arguments, type included.
     */
    public void getEventsByType(int ua_type, int school_id, int div_id, int type, int ua_id) {
        presenter.showLoading();
        ApiService apiService = ApiClientFactory.createClient(null).create(ApiService.class);

        // type 1: today, type 2: upcoming, anything else: expired
        Call<MeetingData> meetingsCall =
                type == 1
                        ? apiService.getTodaysMeetings(ua_type, school_id, div_id, type, ua_id)
                        : type == 2
                        ? apiService.getUpcomingMeetings(ua_type, school_id, div_id, type, ua_id)
                        : apiService.getExpiredMeetings(ua_type, school_id, div_id, type, ua_id);
        meetingsCall.enqueue(new Callback<MeetingData>() {
            @Override
            public void onResponse(Call<MeetingData> call, Response<MeetingData> response) {
                if (response.isSuccessful()) {
                    presenter.onMeetingsLoaded(response.body());
                }
                else{
                    // A non-success response passes response.message() as the message. The Throwable
                    // path below uses a fixed text.
                    presenter.showErrorMessage(response.message());
                }
            }

            @Override
            public void onFailure(Call<MeetingData> call, Throwable t) {
                presenter.showErrorMessage("Internal Server Error ");
            }
        });
    }

    /**
     * No loading state is shown here. A non-success response and the Throwable callback are
     * reported through showErrorMessage.
     */
    public void getScheduleReport
            (int ua_type,
             int school_id,
             int status,
             String frmDate,
             String toDate) {

        ApiService apiService = ApiClientFactory.createClient(null).create(ApiService.class);

        // The five filter values go to saveMeetingAttendance, and its BaseResponse body is passed
        // to onScheduleReportLoaded.
        Call<BaseResponse> meetingsCall =
              apiService.saveMeetingAttendance( ua_type, school_id, status, frmDate, toDate);
        meetingsCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    presenter.onScheduleReportLoaded(response.body());
                }
                else{
                    presenter.showErrorMessage(response.message());
                }


            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                presenter.showErrorMessage("Internal Server Error ");
            }
        });
    }
}
