// School server stand-in: a child's online class sessions and subjects (ITLESession/*), the division's online classes
// of today, to come and gone (GoogleMeetClasses/*), and who joined them.
package server;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class OnlineClassApi {
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a");

    private OnlineClassApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("POST ITLESession/GetITLESession", OnlineClassApi::sessions);
        routes.put("POST ITLESession/GetExamSubject", OnlineClassApi::subjects);
        routes.put("POST GoogleMeetClasses/GetTodaysGoogleMeeting", OnlineClassApi::classes);
        routes.put("POST GoogleMeetClasses/GetUpcomingGoogleMeeting", OnlineClassApi::classes);
        routes.put("POST GoogleMeetClasses/GetExpiredGoogleMeeting", OnlineClassApi::classes);
        routes.put("POST GoogleMeetClasses/SaveStudentAttendance", OnlineClassApi::attend);
    }

    private static int number(Request request, String name) {
        try {
            return Integer.parseInt(String.valueOf(request.form(name)).trim());
        } catch (NumberFormatException e) {
            throw new Request.BadRequest(name + " must be a number");
        }
    }

    /** The student of a form field (a child's reg id or user id) when CollegeId is this school; null otherwise. */
    private static Store.Student student(Store store, Request request, String field) {
        int collegeId = number(request, "CollegeId");
        return collegeId == store.school().schoolId ? ProfileApi.studentFor(store, number(request, field)) : null;
    }

    private static Store.Session session(Store store, int sessionId) {
        for (Store.Session s : store.data().sessions) {
            if (s.sessionId == sessionId) {
                return s;
            }
        }
        return null;
    }

    /** ITLESession/GetITLESession: form CollegeId, UserId (the child) -> ExamSessionSubjectData: the school's sessions. */
    static Reply sessions(Store store, Request request) {
        synchronized (store) {
            if (student(store, request, "UserId") == null) {
                return Reply.error(404, "No such student");
            }
            JsonArray list = new JsonArray();
            for (Store.Session s : store.data().sessions) {
                JsonObject o = new JsonObject();
                o.addProperty("SessionId", s.sessionId);
                o.addProperty("SessionName", s.sessionName);
                list.add(o);
            }
            JsonObject o = Reply.base(false, list.size() + " sessions", 0, null);
            o.add("SessionData", list);
            return Reply.ok(o);
        }
    }

    /** ITLESession/GetExamSubject: form CollegeId, UserId (the child), SessionId -> ExamSessionSubjectData: the class's subjects. */
    static Reply subjects(Store store, Request request) {
        synchronized (store) {
            Store.Student student = student(store, request, "UserId");
            if (student == null || session(store, number(request, "SessionId")) == null) {
                return Reply.error(404, student == null ? "No such student" : "No such session");
            }
            JsonArray list = new JsonArray();
            for (Store.Subject s : store.data().subjects) {
                if (s.classId == student.classId) {
                    JsonObject o = new JsonObject();
                    o.addProperty("SubjectId", s.subId);
                    o.addProperty("SubjectName", s.subName);
                    list.add(o);
                }
            }
            JsonObject o = Reply.base(false, list.size() + " subjects", 0, null);
            o.add("SubjectData", list);
            return Reply.ok(o);
        }
    }

    /** An online class as the app's OnlineClass reads it. */
    private static JsonObject shown(Store store, Store.OnlineClass c, String status) {
        LocalTime start = LocalTime.parse(c.startTime);
        JsonObject o = new JsonObject();
        o.addProperty("CourseName", store.schoolClass(store.division(c.divId).classId).className + " "
                + store.division(c.divId).divName);
        o.addProperty("GoogleMeetLink", c.link);
        o.addProperty("GoogleMeetingId", c.meetingId);
        o.addProperty("SubjectName", store.subject(c.subId).subName);
        o.addProperty("TeacherName", store.faculty(c.facultyRegId).name);
        o.addProperty("ClassStartTime", c.startTime);
        o.addProperty("ScheduleDate", c.date().format(SHOWN));
        o.addProperty("ScheduleTime", start.format(TIME) + " to " + start.plusMinutes(c.minutes).format(TIME));
        o.addProperty("Status", status);
        o.addProperty("MeetingName", c.meetingName);
        return o;
    }

    /**
     * GoogleMeetClasses/Get{Todays,Upcoming,Expired}GoogleMeeting: form CollegeId, SessionId, StudentId (the child),
     * ClassStatus (1 today, 2 to come, else gone), SubjectId -> MeetingData: the division's classes of the subject.
     */
    static Reply classes(Store store, Request request) {
        int status = number(request, "ClassStatus");
        int sessionId = number(request, "SessionId");
        int subId = number(request, "SubjectId");
        synchronized (store) {
            Store.Student student = student(store, request, "StudentId");
            if (student == null) {
                return Reply.error(404, "No such student");
            }
            List<Store.OnlineClass> found = new ArrayList<>();
            for (Store.OnlineClass c : store.data().onlineClasses) {
                int day = c.date().compareTo(LocalDate.now());
                if (c.sessionId == sessionId && c.divId == student.divId && c.subId == subId
                        && (status == 1 ? day == 0 : status == 2 ? day > 0 : day < 0)) {
                    found.add(c);
                }
            }
            found.sort(Comparator.comparing((Store.OnlineClass c) -> c.date()).thenComparing(c -> c.startTime));
            JsonArray list = new JsonArray();
            for (Store.OnlineClass c : found) {
                list.add(shown(store, c, status == 1 ? "Today" : status == 2 ? "Upcoming" : "Completed"));
            }
            JsonObject o = Reply.base(false, list.size() + " classes", 0, null);
            o.add(status == 1 ? "TodaysMeeting" : status == 2 ? "UpcomingMeeting" : "ExpiredMeeting", list);
            return Reply.ok(o);
        }
    }

    /** Today's online classes of the student's division as today's events (GoogleMeetClasses/GetTodaysEvent). */
    static JsonArray todaysEvents(Store store, Store.Student student) {
        JsonArray list = new JsonArray();
        for (Store.OnlineClass c : store.data().onlineClasses) {
            if (student != null && c.divId == student.divId && c.date().equals(LocalDate.now())) {
                JsonObject shown = shown(store, c, "Today");
                JsonObject o = new JsonObject();
                o.addProperty("SubjectId", c.subId);
                o.addProperty("CommonId", 0);
                o.addProperty("Title", "Online class: " + c.meetingName);
                o.addProperty("Description", shown.get("TeacherName").getAsString());
                o.addProperty("EventDateTime", shown.get("ScheduleDate").getAsString() + ", "
                        + shown.get("ScheduleTime").getAsString());
                o.addProperty("SessionId", c.sessionId);
                list.add(o);
            }
        }
        return list;
    }

    /**
     * GoogleMeetClasses/SaveStudentAttendance: form CollegeId, SessionId, StudentId (the child), GoogleMeetingId,
     * GoogleMeetingTime -> BaseResponse: the child joined today's class of its division (recorded once).
     */
    static Reply attend(Store store, Request request) {
        int sessionId = number(request, "SessionId");
        String meetingId = request.form("GoogleMeetingId");
        synchronized (store) {
            Store.Student student = student(store, request, "StudentId");
            if (student == null) {
                return Reply.error(404, "No such student");
            }
            for (Store.OnlineClass c : store.data().onlineClasses) {
                if (c.meetingId.equals(meetingId) && c.sessionId == sessionId && c.divId == student.divId) {
                    if (!c.date().equals(LocalDate.now())) {
                        return Reply.error(400, "The class is not held today");
                    }
                    Store.ClassAttendance a = new Store.ClassAttendance();
                    a.meetingId = meetingId;
                    a.regId = student.regId;
                    a.sessionId = sessionId;
                    a.meetingTime = request.form("GoogleMeetingTime");
                    return Reply.done(store.attendClass(a) ? "Attendance recorded" : "Attendance was already recorded",
                            student.regId);
                }
            }
            return Reply.error(404, "No such class for the student");
        }
    }
}
