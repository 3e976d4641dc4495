package presenter;

import model.value.ExamSessionSubjectData;

/**
 * Callbacks for sessions. The same ExamSessionSubjectData type feeds both the data view and the
 * list view.
 */
public interface SessionPresenter {
    void showSessionData(ExamSessionSubjectData list);

    void hideProgress();

    void showSessionList(ExamSessionSubjectData list);

    void showSessionSubjects(int code,int number,int x);

    void showSessionCount(int alternative,int payment);

    void showSessionError(String message);
}
