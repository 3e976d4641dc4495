package model.remote;

import java.util.LinkedHashMap;

import i.i0;
import model.ApiClientFactory;
import model.ApiService;
import p.d_2;
import p.f_2;
import p.u;
import presenter.listener.ReportPresenter;

public class ReportRepository2{
    ReportPresenter view;
    public ReportRepository2(ReportPresenter view) {
        this.view = view;
    }

    // The second argument is not sent with the request.
    public void loadExamReport(String studentId, String collegeId, String sessionId, String classId, String reportFormat,String examSectionId) {
        // No progress is shown before this request. The headers go to the client factory, and
        // downloadResult receives only a literal argument.
        LinkedHashMap<String, String> headers=new LinkedHashMap<>();
        headers.put("studentId",studentId);
        headers.put("sessionId",sessionId);
        headers.put("classId",classId);
        headers.put("reportFormat",reportFormat);
        headers.put("examSectionId",examSectionId);

        d_2<i0> call = ApiClientFactory.createClient(headers).b(ApiService.class).downloadResult("");
        call.K(new f_2<i0>() {
            @Override
            public void a(d_2<i0> call, u<i0> response) {
                try {
                    if (response.e()) {
                        view.onReportLoaded(response.a());
                    } else {
                        view.onReportError("Result not Found ");
                    }
                } catch (Exception e) {
                    // This passes the exception's own message, which can be null, instead of a
                    // fixed text.
                    view.onReportError(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void b(d_2<i0> call, Throwable t) {
                // Request-level failures get a fixed message and the Throwable is dropped.
                view.onReportError("Internal Server Error ");
            }
        });
    }
}
