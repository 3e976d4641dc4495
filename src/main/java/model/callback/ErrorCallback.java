/*
 * Declares one callback for parent homework images that takes an int code and error text.
 */
package model.callback;

public interface ErrorCallback {
    void loadParentHomeworkImages(int code, String error);
}
