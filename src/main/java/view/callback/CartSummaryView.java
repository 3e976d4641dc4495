/*
 * Progress start and finish callbacks and delivery of a loaded StudentProfileResponse.
 */
package view.callback;

import model.value.StudentProfileResponse;

public interface CartSummaryView {

    void showProgress();

    void onFinish();

    void onProfileLoaded(StudentProfileResponse response);
}
