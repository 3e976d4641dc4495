package model.callback;

/**
 * Same shape as CountCallback: a string value plus an int count.
 */
public interface CounterCallback {
    void onCounter(String value, int count);
}
