package presenter.listener;

import okhttp3.ResponseBody;

/**
 * Receives the result file from ReportRepository2.
 */
public interface ReportPresenter {
    void onReportLoaded(ResponseBody body);
    void onReportError(String message);
}
