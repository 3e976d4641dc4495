/*
 * Declares one callback that sends a notice given an id, a name and a serial number.
 */
package model.callback;

public interface TripleCallback {

    void sendNotice(String id, String name, String serialNo);
}
