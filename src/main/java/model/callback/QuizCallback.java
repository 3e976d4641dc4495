package model.callback;

import model.value.Message2;

/**
 * Receives a Message2, the same type that GradeCallback.onGrade takes.
 */
public interface QuizCallback {
    void onQuiz(Message2 request);
}
