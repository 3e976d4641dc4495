/*
 * Loads month-wise homework for a TimetableView through CalendarRepository. assignClass forwards
 * the school id, request JSON and token, and onCalendarLoaded parses the reply into a
 * HomeworkResponse and shows its homework items.
 */
package app.network;

import app.registration.TimetableView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.List;
import model.remote.CalendarRepository;
import model.value.HomeworkItem;
import model.value.HomeworkResponse;

public class TeacherListPresenter implements contract.presenter.TeacherListRequester {
    private final TimetableView view;
    public TeacherListPresenter(TimetableView view){
        this.view = view;
    }
    @Override
    public void showLoading() {
        view.showProgress();

    }

    @Override
    public void assignClass(int schoolId, String requestJson, String token) {
        CalendarRepository remote = new CalendarRepository(this);
        remote.loadMonthWiseHomework(schoolId, requestJson, token);

    }

    @Override
    public void showError(short code, String message) {
        // Errors only hide progress; the code and message are not shown.
        view.hideProgress();
    }



    @Override
    public void onCalendarLoaded(String data) {
        view.hideProgress();
        // For a non-generic class this TypeToken gives the same type as HomeworkResponse.class.
        Type listType = new TypeToken<HomeworkResponse>(){}.getType();
        Gson gson = new Gson();
        HomeworkResponse response = gson.fromJson(data, listType);
        // Empty data makes Gson return null, and then there is nothing to show.
        if (response == null) {
            return;
        }
        List<HomeworkItem> classes = response.getHomework();
        view.showEvents(classes);
    }
}
