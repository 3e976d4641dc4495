/*
 * Declares one callback that loads month-wise homework by an int task type and two strings.
 */
package model.callback;

public interface TextIndexCallback {
    void loadMonthWiseHomework(int taskType, String text, String extra);
}
