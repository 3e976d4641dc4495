/*
 * Parses the faculty JSON from a login with Gson and gives the ParamView both the parsed
 * FacultyData and the raw string. On both the result path and the error path, onRetry is called
 * first, before any data or status reaches the view.
 */
package app.presenter2;

import com.google.gson.Gson;
import model.remote.LoginRemote;
import model.value.FacultyData;
import presenter.LoginView;
import view.callback.ParamView;

/**
 * Builds a LoginRemote on each login call and passes its callbacks on to the ParamView.
 */
public class NoticeBridge implements LoginView {
    /**
     * Package-private and set once in the constructor. It is never checked for null before use.
     */
    ParamView view;

    public NoticeBridge(ParamView v) {
        view = v;
    }

    @Override
    public void showLoading() {
        view.showProgress();
    }

    @Override
    public void showResult(String json) {
        view.onRetry();
        // A null body skips parsing, so the view then only gets onRetry.
        if (json != null) {
            FacultyData facultyData = new Gson().fromJson(json, FacultyData.class);
            // The raw json is passed along with the parsed object, so the view receives both
            // forms.
            view.onFacultyDataLoaded(facultyData, json);
        }
    }


    @Override
    public void login(String first, String second) {

        new LoginRemote(this).login(first, second);

    }

    @Override
    public void showError(short code, String message) {
        view.onRetry();
        view.onStatusChanged(code, message);
    }

}
