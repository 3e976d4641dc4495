/*
 * Loads exam timetable data with Retrofit for the SessionPresenter given at construction. Both
 * methods show loading, create an ApiService through ApiClientFactory.createClient(null) and
 * enqueue one call returning ExamSessionSubjectData. A success goes to a method-specific presenter
 * callback and an error to showErrorMessage.
 */
package model.remote;

import model.ApiClientFactory;
import model.ApiService;
import model.value.ExamSessionSubjectData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import presenter.SessionPresenter;

public class TimetableRepository {

    private SessionPresenter presenter;

    public TimetableRepository(SessionPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Shows the loading state, then every outcome reaches the presenter: either onTimetableLoaded,
     * or showErrorMessage with response.message() or a fixed text.
     */
    public void getTimetable(int ua_type, int school_id) {
        presenter.showLoading();
        ApiService apiService = ApiClientFactory.createClient(null).create(ApiService.class);
        Call<ExamSessionSubjectData> meetingsCall =
                 apiService.getExamSessions(ua_type, school_id);
        meetingsCall.enqueue(new Callback<ExamSessionSubjectData>() {
            @Override
            public void onResponse(Call<ExamSessionSubjectData> call, Response<ExamSessionSubjectData> response) {
                if (response.isSuccessful()) {
                    presenter.onTimetableLoaded(response.body());
                }
                else{
                    presenter.showErrorMessage(response.message());
                }
            }

            @Override
            public void onFailure(Call<ExamSessionSubjectData> call, Throwable t) {
                presenter.showErrorMessage("Internal Server Error ");
            }
        });
    }

    /**
     * Shows loading, then asks getExamSubjects for one day. The arguments go in the order school,
     * session, date, which differs from this method's own parameter order and must be kept in step
     * if either signature changes.
     */
    public void getTimetableByDay(int school, int date, int session) {

        presenter.showLoading();
        ApiService apiService = ApiClientFactory.createClient(null).create(ApiService.class);
        Call<ExamSessionSubjectData> meetingsCall =
                apiService.getExamSubjects(school, session, date);
        meetingsCall.enqueue(new Callback<ExamSessionSubjectData>() {
            @Override
            public void onResponse(Call<ExamSessionSubjectData> call, Response<ExamSessionSubjectData> response) {
                if (response.isSuccessful()) {
                    presenter.onTimetableByDayLoaded(response.body());
                }
                else{
                    presenter.showErrorMessage(response.message());
                }
            }

            @Override
            public void onFailure(Call<ExamSessionSubjectData> call, Throwable t) {
                // A failure with no HTTP response shows the fixed text "Internal Server Error ",
                // the same text getTimetable uses, and the Throwable is not passed on.
                presenter.showErrorMessage("Internal Server Error ");
            }
        });

    }
}
