package app.registration;

import model.value.MessageData;

/**
 * Settings arrive as MessageData, and failures come through showError as text.
 */
public interface SettingsView
{
    void hideLoading();

    void onSettingsData(MessageData response);

    void showLoading();

    void showError(String message);
}
