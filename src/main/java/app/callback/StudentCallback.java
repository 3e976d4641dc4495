/*
 * Hands over StaffInfo, which StudentPresenter submits for vehicle validation.
 */
package app.callback;

import app.model.StaffInfo;

public interface StudentCallback {

    void onStudentsLoaded(StaffInfo info);
}
