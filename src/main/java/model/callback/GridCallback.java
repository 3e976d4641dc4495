package model.callback;

/**
 * onGridMixed and onGridFourB have the same signatures as RangeCallback's onRangeMixed and
 * onRangeGroup.
 */
public interface GridCallback {
    void onGridFour(String semester, String duration, String status, String academicYearId);
    void onGridThree(int prevSize, int newSize, String from);
    void onGridMixed(int startIndex, int count, String action, String entityType, String text);
    void onGridFourB(int startIndex, int count, String action, String entityType);
}
