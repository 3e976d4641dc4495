package model.remote;

import model.ApiClientFactory;
import model.ApiService;
import model.value.ExamSessionSubjectData;
import p.d_2;
import p.f_2;
import p.u;
import presenter.SessionPresenter;

/**
 * presenter is not final but is set only in the constructor.
 */
public class TimetableRepository {

    private SessionPresenter presenter;

    public TimetableRepository(SessionPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Shows the loading state, then every outcome reaches the presenter: either onTimetableLoaded,
     * or showErrorMessage with response.f() or a fixed text.
     */
    public void getTimetable(int ua_type, int school_id) {
        presenter.showLoading();
        ApiService apiService = ApiClientFactory.createClient(null).b(ApiService.class);
        d_2<ExamSessionSubjectData> meetingsCall =
                 apiService.getExamSessions(ua_type, school_id);
        meetingsCall.K(new f_2<ExamSessionSubjectData>() {
            @Override
            public void a(d_2<ExamSessionSubjectData> call, u<ExamSessionSubjectData> response) {
                if (response.e()) {
                    presenter.onTimetableLoaded(response.a());
                }
                else{
                    presenter.showErrorMessage(response.f());
                }
            }

            @Override
            public void b(d_2<ExamSessionSubjectData> call, Throwable t) {
                presenter.showErrorMessage("Internal Server Error ");
            }
        });
    }

    /**
     * The argument order differs from the parameter order: getExamSubjects receives school,
     * session, date, while this method takes school, date, session.
     */
    public void getTimetableByDay(int school, int date, int session) {

        presenter.showLoading();
        ApiService apiService = ApiClientFactory.createClient(null).b(ApiService.class);
        d_2<ExamSessionSubjectData> meetingsCall =
                apiService.getExamSubjects(school, session, date);
        meetingsCall.K(new f_2<ExamSessionSubjectData>() {
            @Override
            public void a(d_2<ExamSessionSubjectData> call, u<ExamSessionSubjectData> response) {
                if (response.e()) {
                    presenter.onTimetableByDayLoaded(response.a());
                }
                else{
                    presenter.showErrorMessage(response.f());
                }
            }

            @Override
            public void b(d_2<ExamSessionSubjectData> call, Throwable t) {
                presenter.showErrorMessage("Internal Server Error ");
            }
        });

    }
}
