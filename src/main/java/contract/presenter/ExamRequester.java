package contract.presenter;

import ui.view.DivisionView;

/**
 * Presenter for the received-message list; receives the remote callbacks.
 */
public interface ExamRequester extends DivisionView {
    void loadExamSchedule(int schoolId, int previousDays);
}
