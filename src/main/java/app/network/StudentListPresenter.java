/*
 * Requests class subjects and attendance for a ReportView through StudentReportRepository,
 * creating a new repository per call with this presenter as its callback. Subject replies are
 * parsed into FacultySubjectList and attendance replies into a list of AttendanceRecord.
 */
package app.network;

import app.registration.ReportView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.List;
import model.remote.StudentReportRepository;
import model.value.AttendanceRecord;
import model.value.BaseResponse;
import model.value.FacultySubjectList;

public class StudentListPresenter implements contract.data.AttendanceController {
    private final ReportView view;
    public StudentListPresenter(ReportView view){
        this.view = view;
    }
    @Override
    public void showLoading() {
        view.showProgress();

    }

    @Override
    public void saveStudent(String message2Json, String schoolId, String classId, String division) {
        // saveStudent, updateStudent and deleteStudent map to loadClassSubjects,
        // loadSubjectAttendance and loadStudentAttendance respectively, passing their arguments
        // unchanged.
        StudentReportRepository requester = new StudentReportRepository(this);
        requester.loadClassSubjects(message2Json, schoolId, classId, division);
    }

    @Override
    public void updateStudent(int userId, int schoolId, String token, String studentJson, String subjectJson) {
        StudentReportRepository remote  = new StudentReportRepository(this);
        remote.loadSubjectAttendance(userId, schoolId, token, studentJson, subjectJson);

    }

    @Override
    public void onClassSubjectsLoaded(String data) {
        Gson gson = new Gson();
        try {
            FacultySubjectList resultList = gson.fromJson(data, FacultySubjectList.class);
            view.showFacultySubjects(resultList);

        }catch (Exception e){
            BaseResponse response = new BaseResponse();
            response.setMessage("Something went wrong, Please try again later!");
            view.showError(response);

        }

    }

    @Override
    public void showError(short code, String message) {
        view.hideProgress();
    }



    @Override
    public void onStudentsLoaded(String data) {
        view.hideProgress();
        // The TypeToken keeps the AttendanceRecord element type, which a plain List class literal
        // would lose.
        Type listType = new TypeToken<List<AttendanceRecord>>(){}.getType();
        Gson gson = new Gson();
        List<AttendanceRecord> attList = gson.fromJson(data, listType);
        view.showAttendance(attList);
    }

    @Override
    public void deleteStudent(int schoolId, int module, String studentJson, String subjectJson) {
        StudentReportRepository remote = new StudentReportRepository(this);
        remote.loadStudentAttendance(schoolId, module, studentJson, subjectJson);
    }
}
