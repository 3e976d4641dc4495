package app.registration;

import java.util.List;

import model.value.AttendanceRecord;
import model.value.FacultySubjectList;

import org.json.JSONArray;

/**
 * onJsonData passes a raw org.json JSONArray, not parsed model objects.
 */
public interface AttendanceView
{
    void showProgress();

    void hideProgress();

    void onJsonData(JSONArray data);

    void onFacultySubjectList(FacultySubjectList model);

    void onAttendanceRecords(List<AttendanceRecord> model);
}
