/*
 * Declares login with a Vehicle, whose callback can report a message, success, a retry request, or
 * an error with a status code.
 */
package app.api;

import app.model.BaseResponse;
import app.model.Vehicle;

public interface LoginSource {

    void login(Vehicle vehicle, LoginCallback callback);

    interface LoginCallback {
        void onLoginMessage(String message);
        void onLoginSuccess();
        void onLoginRetry();
        void onLoginError(int statusCode, BaseResponse baseResponse);
    }
}
