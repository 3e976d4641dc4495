package app.registration;

import model.value.TeacherAllotment;

/**
 * onConfigSaved pairs a name string with its TeacherAllotment, and refreshSections takes no data.
 */
public interface ContactView
{
    void showLoading();

    void hideLoading();

    void showError(String message);

    void onConfigSaved(String message, TeacherAllotment model);

    void refreshSections();
}
