/*
 * Declares one callback that loads a photo by id, type and school id.
 */
package model.callback;

public interface OtpCallback {
    void loadPhoto(String id, String type, String schoolId);
}
