package model.callback;

/**
 * onRangeFour receives its array argument as a single string.
 */
public interface RangeCallback {
    void onRangeFour(String classId, String from, String to, String arry);
    void onRangeMixed(int startIndex, int count, String action, String entityType, String text);
    void onRangeGroup(int startIndex, int count, String action, String entityType);
}
