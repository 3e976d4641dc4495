/*
 * Declares one callback that receives a SchoolProfile object.
 */
package model.callback;

import model.value.SchoolProfile;

public interface ObjectCallback {
    void onObject(SchoolProfile profile);
}
