/*
 * Fetches one id's homework for a given month and year and passes the raw result to the
 * CalendarPresenter given at construction. The values go into the URL query and the form map stays
 * empty. The HttpRequestTask hooks map loading, failure and success onto the presenter.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.TextIndexCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import presenter.contract.CalendarPresenter;

public class CalendarRepository implements TextIndexCallback {
    private final CalendarPresenter presenter;

    public CalendarRepository(CalendarPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds the query in the order id, year, month, so id 7 and month "3" give
     * <url>?id=7&year=<year>&month=3. The strings are appended as given, so a null month appears
     * as "null".
     */
    @Override
    public void loadMonthWiseHomework(int id, String month, String year) {

        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();


        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getMonthWiseHomeworkUrl()
                        +"?id="
                        + id
                        +"&year="
                        +year+
                        "&month="
                        +month,
                params,
                null,
                "GET",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        presenter.showLoading();
                    }

                    @Override
                    public void onFailure(short code, String error) {
                        presenter.showError(code, error);
                    }

                    @Override
                    public void onSuccess(String data) {

                        try {
                            // An exception from onCalendarLoaded is caught and printed, not
                            // rethrown.
                            presenter.onCalendarLoaded(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }


                });


        task.execute();



    }
}
