/*
 * Each action carries a fixed code from 1 to 4, and getCode returns that code, not the zero-based
 * ordinal.
 */
package model.value;

public enum UniqueCodeAction {
    STUDENT_NEW_UNIQUE_CODE(1), EDIT_STUDENT(2), DELETE_UNIQUE_CODE(3), SEND_UNIQUE_CODE(4);

    private int code;

    UniqueCodeAction(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
