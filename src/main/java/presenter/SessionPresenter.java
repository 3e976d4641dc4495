/*
 * Exam session presenter: int-keyed requests for subjects and sessions, and ExamSessionSubjectData
 * callbacks for the timetable and its by-day form.
 */
package presenter;

import model.value.ExamSessionSubjectData;

public interface SessionPresenter {
    void onTimetableLoaded(ExamSessionSubjectData list);

    void showLoading();

    void onTimetableByDayLoaded(ExamSessionSubjectData list);

    void getSubjects(int code,int number,int x);

    void getSessions(int alternative,int payment);

    void showErrorMessage(String message);
}
