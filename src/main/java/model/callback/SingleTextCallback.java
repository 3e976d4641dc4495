/*
 * Declares one callback that looks up a faculty code by mobile number.
 */
package model.callback;

public interface SingleTextCallback {
    void lookUpFacultyCode(String mobile);
}
