/*
 * Progress, retry and short-indexed status callbacks, plus FacultyData delivered with a message.
 */
package view.callback;

import model.value.FacultyData;

public interface ParamView {

    void showProgress();

    void onStatusChanged(short index, String message);

    void onFacultyDataLoaded(FacultyData data, String message);

    void onRetry();
}
