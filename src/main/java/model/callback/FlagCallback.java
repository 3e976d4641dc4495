/*
 * Declares three user-flag callbacks; one takes a boolean for including the exam id.
 */
package model.callback;

public interface FlagCallback {
    void onFlag(String userId, boolean includeExamId);
    void onFlagText(String userId);
    void onFlagAlt(String studentId);
}
