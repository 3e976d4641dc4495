/*
 * Progress, error and save-error callbacks, with ExamData delivered after it is loaded, updated or
 * saved.
 */
package view.callback;

import model.value.ExamData;

public interface ContactView {

    void showProgress();

    void onFinish();

    void onDataLoaded(ExamData data);

    void onDataUpdated(ExamData data);

    void onError(String message);

    void onDataSaved(ExamData data);

    void onSaveError(String response);
}
