package app.registration;

import java.util.List;

import model.value.BaseResponse;
import model.value.ClassAttendanceResponse;
import model.value.ClassSlot;
import model.value.SubjectAttendance;

/**
 * Generic and attendance BaseResponse results use separate callbacks, and slots, subject
 * attendance and class attendance each have their own.
 */
public interface StudyView
{
    void showLoading();

    void hideLoading();

    void onResponse(BaseResponse response);

    void onClassSlots(List<ClassSlot> result);

    void onAttendanceResponse(BaseResponse response);

    void onSubjectAttendance(List<SubjectAttendance> result);

    void onClassAttendance(ClassAttendanceResponse response);
}
