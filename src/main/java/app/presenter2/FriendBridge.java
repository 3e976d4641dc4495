/*
 * Loads the students of a division through a DivisionRepository built on each loadStudents call.
 * It turns the JSON callback into a typed list for the BrandView. showLoading maps to
 * refreshDialog, and both onDivisionsLoaded and showError call hideLoading first.
 */
package app.presenter2;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import model.remote.DivisionRepository;
import model.value.StudentInfo;
import presenter.ClassPresenter;
import view.callback.BrandView;

public class FriendBridge implements ClassPresenter {
    private BrandView view;

    public FriendBridge(BrandView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
        view.refreshDialog();
    }

    @Override
    public void showError(short code, String message) {
        view.hideLoading();
        // The code and message are not passed on. The view only learns through onNone that nothing
        // arrived.
        view.onNone();
    }


    @Override
    public void onDivisionsLoaded(String json) {
        view.hideLoading();
        // A null json still hides loading but calls no list method on the view.
        if (json != null) {
            // The anonymous TypeToken subclass keeps the generic List<StudentInfo> type, which a
            // plain class literal loses to erasure. This is what lets Gson build StudentInfo
            // elements instead of generic maps.
            Type type = new TypeToken<List<StudentInfo>>() {
            }.getType();
            Gson gson = new Gson();
            List<StudentInfo> students = gson.fromJson(json, type);
            view.onStudentsLoaded(students);
        }
    }

    @Override
    public void loadStudents(int first, int second, int third) {
        new DivisionRepository(this).loadStudentsForMessage(first, second, third);
    }

}
