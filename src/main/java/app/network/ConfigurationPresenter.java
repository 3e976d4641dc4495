/*
 * Drives the event and attendance screens. Every request method builds a new AttendanceRepository
 * with this presenter as its callback and forwards its arguments. The repository answers through
 * the on callbacks, mostly with a JSON string, which they parse with Gson into the matching value
 * type and hand to the StudentView after hiding progress. onActiveEventSet alone reports to the
 * ItemCallback. showError and onEventCreated check view for null, while the other view callbacks
 * need an instance built with the view constructor.
 */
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

import app.callback2.ItemCallback;
import app.registration.StudentView;

/**
 * Presenter for events, attendance and staff reports. Each constructor sets only one of view and
 * listener, so an instance serves either the view callbacks or onActiveEventSet.
 */
public class ConfigurationPresenter implements EventPresenter {

    private StudentView view;
    /**
     * Set only by the ItemCallback constructor; onActiveEventSet is the only method that reads it.
     */
    private ItemCallback listener;

    public ConfigurationPresenter(ItemCallback listener) {
        this.listener = listener;
    }

    public ConfigurationPresenter(StudentView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
        // Needs an instance built with the view constructor, since only that constructor sets
        // view.
        view.showLoading();
    }

    @Override
    public void onActiveEventSet(String data){
        BaseResponse response = new Gson().fromJson(data, BaseResponse.class);
        listener.onItem(response);
    }

    @Override
    public void onEventsFetched(String data) {
        view.hideProgress();
        Gson gson = new Gson();
        Type type = new TypeToken<EventListResponse>(){}.getType();
        EventListResponse response = gson.fromJson(data, type);
        // A null response and an empty list both fall back to the list held by a newly built
        // EventListResponse, so the view is called on every path.
        if(response != null && response.getEventList().size() > 0){
            List<CalendarEvent> eventList = response.getEventList();
            view.onEventsLoaded(eventList);
        }else {
            view.onEventsLoaded(new EventListResponse().getEventList());
        }
    }

    @Override
    public void onEventMarked(String data) {
        view.hideProgress();
        // A null body skips the view update; only the progress indicator is hidden.
        if(data!=null) {
            Gson gson = new Gson();
            BaseResponse baseResponse = gson.fromJson(data, BaseResponse.class);
            view.onAttendanceSubmitted(baseResponse);
        }
    }

    @Override
    public void showError(short errorCode, String errorBody) {
        // This check lets an instance built with a listener receive errors without touching a
        // view.
        if(view != null){
            view.hideProgress();
            Gson gson = new Gson();
            BaseResponse baseResponse;
            // A null or empty body would parse to null, so it is replaced by the unable-to-process
            // response and the view always gets a message.
            if(errorBody != null && !errorBody.equals("")){
                baseResponse = gson.fromJson(errorBody, BaseResponse.class);
            }else {
                baseResponse = ErrorResponses.unableToProcessError();
            }
            view.showMessage(baseResponse);
        }
    }

    @Override
    public void getEventList(int schoolId, int userId){
        AttendanceRepository model = new AttendanceRepository(this);
        model.loadEventsForAttendance(schoolId, userId);
    }

    @Override
    public void registerStudents(String enrollment){
        AttendanceRepository model = new AttendanceRepository(this);
        model.registerEvent(enrollment);
    }

    public void notifyStaff(String mod, String dateText, String sessionId){
        AttendanceRepository model = new AttendanceRepository(this);
        model.createEvent(mod, dateText, sessionId);
    }

    @Override
    public void onEventTypesLoaded(String data){
        view.hideProgress();
        EventTypeList eventList = new Gson().fromJson(data, EventTypeList.class);
        // Only a parsed list reaches the view; a body that parses to null stops after progress is
        // hidden.
        if(eventList != null){
            view.onReportLoaded(eventList.getEventTypes());
        }
    }

    @Override
    public void getEventStudents(String sessionId, String userId, String divisionName, String className) {
        AttendanceRepository model = new AttendanceRepository(this);
        model.loadEventAttendanceStudents(sessionId, userId, divisionName, className);
    }

    @Override
    public void getEventAttendance(String origin, String mDay, String userId, String year){
        AttendanceRepository model = new AttendanceRepository(this);
        model.loadEventAttendanceStudentsById(origin, mDay, userId, year);
    }

    @Override
    public void fetchEvents(String sessionId, String userId, String month, String year, String customId) {
        AttendanceRepository model = new AttendanceRepository(this);
        model.loadEventsByDate(sessionId, userId, month, year, customId);
    }

    /**
     * Not declared by EventPresenter, so callers need a ConfigurationPresenter reference to reach
     * it.
     */
    public void updateSchedule(int userId, int accountId, int year, int facultyId, String data) {
        AttendanceRepository model = new AttendanceRepository(this);
        model.loadEvents(userId, accountId, year, facultyId, data);
    }

    @Override
    public void onEventCreated(BaseResponse response) {
        if(view != null){
            view.hideProgress();
            view.showMessage(response);
        }
    }

    @Override
    public void loadEventTypes(int userId){
        AttendanceRepository model = new AttendanceRepository(this);
        model.loadEventTypes(userId);
    }

    @Override
    public void lockEventAttendance(String deviceId, String endDate){
        AttendanceRepository model = new AttendanceRepository(this);
        model.lockEventAttendance(deviceId, endDate);
    }

    @Override
    public void submitEventAttendance(String id){
        AttendanceRepository model = new AttendanceRepository(this);
        model.markEventAttendance(id);
    }

    @Override
    public void saveEvent(String date){
        AttendanceRepository model = new AttendanceRepository(this);
        model.createEventV2(date);
    }

    @Override
    public void loadStudents(String sessionId, String endDate, String userId, String customId) {
        AttendanceRepository model = new AttendanceRepository(this);
        model.loadEventRegisterStudents(sessionId, endDate, userId, customId);
    }

    @Override
    public void onStudentsRegistered(String data){
        view.hideProgress();
        if(data != null){
            // The body is a bare JSON array, so the TypeToken carries the StudentInfo element type
            // that a class literal cannot.
            Type type = new TypeToken<List<StudentInfo>>(){}.getType();
            List<StudentInfo> staffInfoList = new Gson().fromJson(data, type);
            view.onSummaryLoaded(staffInfoList);
        }
    }

    @Override
    public void onEventsLoaded(String data){
        // Both event updates and event responses go to showEventList, without a null check.
        view.hideProgress();
        EventListResponse eventList = new Gson().fromJson(data, EventListResponse.class);
        view.showEventList(eventList);
    }

    @Override
    public void onAttendanceSent(String data) {
        view.hideProgress();
        EventListResponse eventList = new Gson().fromJson(data, EventListResponse.class);
        view.showEventList(eventList);
    }

    @Override
    public void onAttendanceMarked(String data) {
        view.hideProgress();
        if(data != null){
            // The attendance list is parsed and shown only when a body arrived; null data just
            // hides progress.
            StudentAttendanceList staffList = new Gson().fromJson(data, StudentAttendanceList.class);
            view.showAttendanceList(staffList);
        }
    }

    @Override
    public void onRemarkSent(String data){
        view.hideProgress();
        if(data != null){
            BaseResponse baseResponse = new Gson().fromJson(data, BaseResponse.class);
            // The reply to a sent remark goes to the view's onLockFailed, parsed as a
            // BaseResponse.
            view.onLockFailed(baseResponse);
        }
    }

    @Override
    public void loadClassList(int sessionId, int fileCode) {
        AttendanceRepository model = new AttendanceRepository(this);
        model.loadEventNames(sessionId, fileCode);
    }

    @Override
    public void onEventLocked(String data) {
        view.hideProgress();
        if(data != null){
            BaseResponse baseResponse = new Gson().fromJson(data, BaseResponse.class);
            view.onAttendanceLocked(baseResponse);
        }
    }

    @Override
    public void updateEventActive(String sessionId, String created, String besId) {
        AttendanceRepository model = new AttendanceRepository(this);
        model.setEventActive(sessionId, created, besId);
    }

}
