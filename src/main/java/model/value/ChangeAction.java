/*
 * Lists the three change actions a caller can pick: update, close or cancel.
 */
package model.value;

public enum  ChangeAction {
    UPDATE, CLOSE, CANCEL
}
