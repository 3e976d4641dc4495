package model.callback;

import model.value.Message2;

/**
 * Receives a Message2, the same type that GradeCallback.sendMessage takes.
 */
public interface QuizCallback {
    void sendBroadcast(Message2 request);
}
