/*
 * Connects a StudyView to a ProfileRemoteHandler for class and student attendance. The constructor
 * creates one handler with this presenter as its callback, and every request uses that handler.
 * The four request methods forward their arguments to it, and its replies come back as typed
 * responses to the on methods. Each of those methods hides the loader before it updates the view.
 * An empty class list or attendance list is turned into a BaseResponse with a fixed message and
 * shown as an error.
 */
package app.network;

import contract.data.AttendancePresenter2;

import model.callback.MessageTextCallback;
import model.remote.ProfileRemoteHandler;
import model.value.AttendanceResponse;
import model.value.BaseResponse;
import model.value.ClassAttendanceResponse;

import app.registration.StudyView;

public class ClassAttendancePresenter implements AttendancePresenter2 {

    private StudyView view;
    private MessageTextCallback classRepository;

    public ClassAttendancePresenter(StudyView view) {
        this.view = view;
        // The handler is created once here and reused, so every request and reply in this
        // presenter goes through the same instance.
        classRepository = new ProfileRemoteHandler(this);
    }

    @Override
    public void showLoading() {
        view.showProgress();
    }

    /**
     * Unlike onClassAttendanceHeaders, this passes the response through without an empty check.
     */
    @Override
    public void onClassAttendance(ClassAttendanceResponse response) {
        view.hideLoader();
        view.showClassAttendance(response);
    }

    @Override
    public void onClassAttendanceHeaders(ClassAttendanceResponse classAttendanceResponse) {
        view.hideLoader();
        // Each check guards the next one: a null response, a null list and an empty list all lead
        // to the Class Not Found error.
        if(classAttendanceResponse != null && classAttendanceResponse.getClassList() != null && classAttendanceResponse.getClassList().size() > 0){
            view.showClassList(classAttendanceResponse.getClassList());
        }else {
            BaseResponse response = new BaseResponse();
            response.setMessage("Class Not Found");
            view.showError(response);
        }
    }

    @Override
    public void onStudentAttendance(AttendanceResponse response) {
        view.hideLoader();
        // Only the list is checked here; the response itself is not null-checked, unlike in the
        // headers callback.
        if(response.getStudentAttendance() != null && response.getStudentAttendance().size() > 0){
            view.showStudentAttendance(response.getStudentAttendance());
        }else {
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.setMessage("Attendance Not Found");
            view.showError(baseResponse);
        }
    }

    @Override
    public void onRequestError(BaseResponse r) {
        view.hideLoader();
        // Errors already arrive as a BaseResponse, so no parsing is needed before the view shows
        // them.
        view.showError(r);
    }

    @Override
    public void onMessageSent(BaseResponse response){
        view.hideLoader();
        view.showResult(response);
    }

    @Override
    public void markAttendance(String id) {
        classRepository.sendSubjectWiseAttendance(id);
    }

    @Override
    public void loadSubjectWiseAttendance(String month, String id) {
        classRepository.loadStudentAttendance(month, id);
    }

    @Override
    public void getStudentAttendance(String date) {
        classRepository.loadClassAttendance(date);
    }

    @Override
    public void getClassList(String date){
        classRepository.loadClassAttendanceHeaders(date);
    }

}
