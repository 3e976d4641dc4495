package model.remote;

import model.ApiClientFactory;
import model.ApiService;
import model.value.BaseResponse;
import model.value.MeetingData;
import p.d_2;
import p.f_2;
import p.u;
import presenter.listener.MeetingPresenter;

public class ScheduleRepository {

    private MeetingPresenter presenter;

    public ScheduleRepository(MeetingPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Shows the loading state before the call is queued. type both picks the endpoint and is
     * passed to it unchanged. Any type other than 1 or 2, including 0 and negative values, goes to
     * the expired list.
     */
    public void getEventsByType(int ua_type, int school_id, int div_id, int type, int ua_id) {
        presenter.showLoading();
        ApiService apiService = ApiClientFactory.createClient(null).b(ApiService.class);

        // type 1: today, type 2: upcoming, anything else: expired
        d_2<MeetingData> meetingsCall =
                type == 1
                        ? apiService.getTodaysMeetings(ua_type, school_id, div_id, type, ua_id)
                        : type == 2
                        ? apiService.getUpcomingMeetings(ua_type, school_id, div_id, type, ua_id)
                        : apiService.getExpiredMeetings(ua_type, school_id, div_id, type, ua_id);
        meetingsCall.K(new f_2<MeetingData>() {
            @Override
            public void a(d_2<MeetingData> call, u<MeetingData> response) {
                if (response.e()) {
                    presenter.onMeetingsLoaded(response.a());
                }
                else{
                    // A non-success response passes response.f() as the message. The Throwable
                    // path below uses a fixed text.
                    presenter.showErrorMessage(response.f());
                }
            }

            @Override
            public void b(d_2<MeetingData> call, Throwable t) {
                presenter.showErrorMessage("Internal Server Error ");
            }
        });
    }

    /**
     * No loading state is shown here. Only the first branch of a reaches the presenter; a
     * non-success response and the Throwable callback produce no presenter call.
     */
    public void getScheduleReport
            (int ua_type,
             int school_id,
             int status,
             String frmDate,
             String toDate) {

        ApiService apiService = ApiClientFactory.createClient(null).b(ApiService.class);

        d_2<BaseResponse> meetingsCall =
              apiService.saveMeetingAttendance( ua_type, school_id, status, frmDate, toDate);
        meetingsCall.K(new f_2<BaseResponse>() {
            @Override
            public void a(d_2<BaseResponse> call, u<BaseResponse> response) {
                if (response.e()) {
                    presenter.onScheduleReportLoaded(response.a());
                }


            }

            @Override
            public void b(d_2<BaseResponse> call, Throwable t) {

            }
        });
    }
}
