/*
 * Progress callbacks plus an error message or a loaded StudentProfileResponse.
 */
package view.callback;

import model.value.StudentProfileResponse;

public interface CartLineView {

    void showProgress();

    void onFinish();

    void onError(String message);

    void onProfileLoaded(StudentProfileResponse response);
}
