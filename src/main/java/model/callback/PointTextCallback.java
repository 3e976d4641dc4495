package model.callback;

/**
 * loadConfig reports a day index. configure pairs an index with text.
 */
public interface PointTextCallback {
    void loadConfig(int dayIndex);
    void configure(int index, String text);
}
