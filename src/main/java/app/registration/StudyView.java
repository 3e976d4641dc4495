/*
 * View contract for class attendance: a ClassSlot list, per-subject student attendance, a
 * ClassAttendanceResponse, and BaseResponse results and errors. Progress starts through
 * showProgress and ends through hideLoader, so those two are the matching pair.
 */
package app.registration;

import java.util.List;

import model.value.BaseResponse;
import model.value.ClassAttendanceResponse;
import model.value.ClassSlot;
import model.value.SubjectAttendance;

public interface StudyView
{
    void showProgress();

    void hideLoader();

    void showError(BaseResponse response);

    void showClassList(List<ClassSlot> result);

    void showResult(BaseResponse response);

    void showStudentAttendance(List<SubjectAttendance> result);

    void showClassAttendance(ClassAttendanceResponse response);
}
