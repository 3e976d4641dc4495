package app.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import contract.data.EventPresenter;

import model.remote.AttendanceRepository;
import model.remote.ErrorResponses;
import model.value.BaseResponse;
import model.value.CalendarEvent;
import model.value.EventListResponse;
import model.value.EventTypeList;
import model.value.StudentAttendanceList;
import model.value.StudentInfo;

import view.callback.ItemCallback;
import app.registration.StudentView;

/**
 * Presenter for events, attendance and staff reports. Each constructor sets only one of view and
 * listener, so an instance serves either the view callbacks or onItemResponse.
 */
public class ConfigurationPresenter implements EventPresenter {

    private StudentView view;
    private ItemCallback listener;

    public ConfigurationPresenter(ItemCallback listener) {
        this.listener = listener;
    }

    public ConfigurationPresenter(StudentView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // Requires an instance built with the StudentView constructor.
        view.showProgress();
    }

    /**
     * Requires an instance built with the ItemCallback constructor. It does not touch the view, so
     * no progress is hidden here.
     */
    @Override
    public void onItemResponse(String data){
        BaseResponse response = new Gson().fromJson(data, BaseResponse.class);
        listener.onItem(response);
    }

    @Override
    public void onSuccess(String data) {
        view.hideProgress();
        Gson gson = new Gson();
        Type type = new TypeToken<EventListResponse>(){}.getType();
        EventListResponse response = gson.fromJson(data, type);
        // When the response is non-null, its event list must also be non-null for the size check.
        if(response != null && response.getEventList().size() > 0){
            List<CalendarEvent> eventList = response.getEventList();
            view.showEvents(eventList);
        }else {
            // An empty or missing response passes the default list of a new EventListResponse
            // instead.
            view.showEvents(new EventListResponse().getEventList());
        }
    }

    @Override
    public void onSubmitResult(String data) {
        view.hideProgress();
        if(data!=null) {
            Gson gson = new Gson();
            BaseResponse baseResponse = gson.fromJson(data, BaseResponse.class);
            view.showSubmitResult(baseResponse);
        }
    }

    @Override
    public void onError(short errorCode, String errorBody) {
        // Instances built with only a listener ignore errors.
        if(view != null){
            view.hideProgress();
            Gson gson = new Gson();
            BaseResponse baseResponse;
            // A null or empty body is replaced by the standard unable-to-process response, so the
            // view still gets a message.
            if(errorBody != null && !errorBody.equals("")){
                baseResponse = gson.fromJson(errorBody, BaseResponse.class);
            }else {
                baseResponse = ErrorResponses.unableToProcessError();
            }
            view.showFailure(baseResponse);
        }
    }

    @Override
    public void loadForUser(int schoolId, int userId){
        // Each load creates its own AttendanceRepository bound to this presenter. The reply
        // arrives through whichever callback that request uses.
        AttendanceRepository model = new AttendanceRepository(this);
        model.onReportPair(schoolId, userId);
    }

    @Override
    public void loadByEnrollment(String enrollment){
        AttendanceRepository model = new AttendanceRepository(this);
        model.onReportOne(enrollment);
    }

    public void notifyStaff(String mod, String dateText, String sessionId){
        AttendanceRepository model = new AttendanceRepository(this);
        model.onReportTriple(mod, dateText, sessionId);
    }

    @Override
    public void onEventTypes(String data){
        view.hideProgress();
        EventTypeList eventList = new Gson().fromJson(data, EventTypeList.class);
        // A null parse result skips the view update. Progress is still hidden.
        if(eventList != null){
            view.showEventTypes(eventList.getEventTypes());
        }
    }

    @Override
    public void loadByDivision(String sessionId, String userId, String divisionName, String className) {
        AttendanceRepository model = new AttendanceRepository(this);
        model.onReportFour(sessionId, userId, divisionName, className);
    }

    @Override
    public void loadByDay(String origin, String mDay, String userId, String year){
        AttendanceRepository model = new AttendanceRepository(this);
        model.onReportFourB(origin, mDay, userId, year);
    }

    @Override
    public void loadByMonth(String sessionId, String userId, String month, String year, String customId) {
        AttendanceRepository model = new AttendanceRepository(this);
        model.onReportFive(sessionId, userId, month, year, customId);
    }

    public void updateSchedule(int userId, int accountId, int year, int facultyId, String data) {
        AttendanceRepository model = new AttendanceRepository(this);
        model.onReportMixed(userId, accountId, year, facultyId, data);
    }

    @Override
    public void onFailure(BaseResponse response) {
        if(view != null){
            view.hideProgress();
        }
        view.showFailure(response);
    }

    @Override
    public void loadByUserId(int userId){
        AttendanceRepository model = new AttendanceRepository(this);
        model.onReportId(userId);
    }

    @Override
    public void loadByDevice(String deviceId, String endDate){
        AttendanceRepository model = new AttendanceRepository(this);
        model.onReportText(deviceId, endDate);
    }

    @Override
    public void loadById(String id){
        AttendanceRepository model = new AttendanceRepository(this);
        model.onReportTwo(id);
    }

    @Override
    public void loadByDate(String date){
        AttendanceRepository model = new AttendanceRepository(this);
        model.onReportLabel(date);
    }

    @Override
    public void loadUntil(String sessionId, String endDate, String userId, String customId) {
        AttendanceRepository model = new AttendanceRepository(this);
        model.onReportFourC(sessionId, endDate, userId, customId);
    }

    @Override
    public void onStudents(String data){
        view.hideProgress();
        // Null data leaves the student list unchanged.
        if(data != null){
            Type type = new TypeToken<List<StudentInfo>>(){}.getType();
            List<StudentInfo> staffInfoList = new Gson().fromJson(data, type);
            view.showStudents(staffInfoList);
        }
    }

    @Override
    public void onEventUpdate(String data){
        // Both event updates and event responses go to showEventDetails, without a null check.
        view.hideProgress();
        EventListResponse eventList = new Gson().fromJson(data, EventListResponse.class);
        view.showEventDetails(eventList);
    }

    @Override
    public void onEventResponse(String data) {
        view.hideProgress();
        EventListResponse eventList = new Gson().fromJson(data, EventListResponse.class);
        view.showEventDetails(eventList);
    }

    @Override
    public void onAttendanceList(String data) {
        view.hideProgress();
        // Null data leaves the attendance list unchanged.
        if(data != null){
            StudentAttendanceList staffList = new Gson().fromJson(data, StudentAttendanceList.class);
            view.showAttendanceList(staffList);
        }
    }

    @Override
    public void onActionResult(String data){
        view.hideProgress();
        // Action, submit and status results are each sent to their own view method only when data
        // is non-null.
        if(data != null){
            BaseResponse baseResponse = new Gson().fromJson(data, BaseResponse.class);
            view.showActionResult(baseResponse);
        }
    }

    @Override
    public void loadFile(int sessionId, int fileCode) {
        AttendanceRepository model = new AttendanceRepository(this);
        model.onReportRange(sessionId, fileCode);
    }

    @Override
    public void onStatusResult(String data) {
        view.hideProgress();
        if(data != null){
            BaseResponse baseResponse = new Gson().fromJson(data, BaseResponse.class);
            view.showStatusResult(baseResponse);
        }
    }

    @Override
    public void loadCreated(String sessionId, String created, String besId) {
        AttendanceRepository model = new AttendanceRepository(this);
        model.onReportThree(sessionId, created, besId);
    }

}
