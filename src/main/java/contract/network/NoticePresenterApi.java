package contract.network;

import listener.request.TimetablePresenter;

/**
 * Presenter for the faculty homework lists; receives the remote callbacks.
 */
public interface NoticePresenterApi extends TimetablePresenter {
    void fetchFacultyHomework(int id, String tcsId, String date, String divId);

    void fetchClassHomework(int id, String classId, String subjectId, String date, String divId);
}
