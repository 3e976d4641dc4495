package model.callback;

/**
 * onPointIndex reports a day index. onPointText pairs an index with text.
 */
public interface PointTextCallback {
    void onPointIndex(int dayIndex);
    void onPointText(int index, String text);
}
