/*
 * Declares one callback that sends feedback as a Feedback object.
 */
package model.callback;

import model.value.Feedback;

public interface ItemDataCallback {
    void sendFeedback(Feedback request);
}
