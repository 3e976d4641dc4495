/*
 * Gives each configuration step a fixed integer code from 1 to 6; getCode returns that value,
 * which here is ordinal() plus one.
 */
package model.value;

public enum ConfigType {

    CLASS_CONFIG(1),
    CLASS_DIVISION_CONFIG(2),
    SUBJECT_CONFIG(3),
    FACULTY_STATUS_CONFIG(4),
    ALLOTTED_SUBJECT_CONFIG(5),
    ALLOTTED_CLASS_CONFIG(6);

    ConfigType(int i) {
        code=i;
    }

    public int getCode() {
        return code;
    }

    private int code;
}
