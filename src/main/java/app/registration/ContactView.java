package app.registration;

import model.value.TeacherAllotment;

/**
 * onTeacherAllotment pairs a name string with its TeacherAllotment, and onReload takes no data.
 */
public interface ContactView
{
    void showProgress();

    void hideProgress();

    void onDataReceived(String data);

    void onTeacherAllotment(String name, TeacherAllotment model);

    void onReload();
}
