package app.registration;

import model.value.StudentRemarkResponse;

/**
 * Uses showLoading and hideLoading hooks for progress, and errors arrive as
 * text.
 */
public interface LoginView
{
    void showLoading();

    void hideLoading();

    void showReviews(StudentRemarkResponse response);

    void showError(String message);
}
