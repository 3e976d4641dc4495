package app.registration;

import model.value.MessageData;

/**
 * Settings arrive as MessageData, and failures come through onError as text.
 */
public interface SettingsView
{
    void hideLoading();

    void onMessagesLoaded(MessageData response);

    void showLoading();

    void onError(String message);
}
