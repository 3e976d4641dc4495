package app.registration;

import java.util.List;

import model.value.AttendanceRecord;
import model.value.FacultySubjectList;

import org.json.JSONArray;

/**
 * onStudentsLoaded passes a raw org.json JSONArray, not parsed model objects.
 */
public interface AttendanceView
{
    void showProgress();

    void hideProgress();

    void onStudentsLoaded(JSONArray data);

    void onSubjectsLoaded(FacultySubjectList model);

    void onAttendanceLoaded(List<AttendanceRecord> model);
}
