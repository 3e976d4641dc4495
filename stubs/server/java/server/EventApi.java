// School server stand-in: events (Event/*, event/get_eventType), their files, the academic calendar and today's events.
package server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Request.text;

final class EventApi {
    private EventApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("POST Event/create", EventApi::create);
        routes.put("POST Event/create_event_v2", EventApi::save);
        routes.put("POST event/get_eventType", EventApi::eventTypes);
        routes.put("GET Event/get", EventApi::eventsOfDay);
        routes.put("POST Event/get_event", EventApi::eventsOfChosenDay);
        routes.put("POST Event/get_event_name", (store, request) -> eventsWhere(store, request, e -> e.active));
        routes.put("POST Event/get_event_for_attendance",
                (store, request) -> eventsWhere(store, request, e -> e.active && !e.registered.isEmpty()));
        routes.put("POST Event/getStudentForEventRegister", EventApi::studentsToRegister);
        routes.put("POST Event/register_event", EventApi::registerStudents);
        routes.put("POST Event/get_student_for_event_attendance", EventApi::attendance);
        routes.put("POST Event/get_student_for_event_attendance_Id", EventApi::attendance);
        routes.put("POST Event/event_att_mark", EventApi::markAttendance);
        routes.put("POST Event/lock_event_att", EventApi::lockAttendance);
        routes.put("POST Event/active_event", EventApi::setActive);
        routes.put("GET Event/file", EventApi::file);
        routes.put("POST AcademicCalender/GetCalender", EventApi::calendar);
        routes.put("POST GoogleMeetClasses/GetTodaysEvent", EventApi::todaysEvents);
    }

    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text == null ? "" : text.trim());
        } catch (DateTimeParseException e) {
            throw new Request.BadRequest("A date must be yyyy-MM-dd");
        }
    }

    /** A list request's day: "0" or none means today. */
    private static LocalDate dayOrToday(String text) {
        return text == null || text.isEmpty() || text.equals("0") ? LocalDate.now() : date(text);
    }

    private static int number(JsonObject o, String key) {
        try {
            return Integer.parseInt(text(o, key));
        } catch (NumberFormatException e) {
            throw new Request.BadRequest(key + " must be a number");
        }
    }

    /** The EVENT header: the event's fields as JSON. */
    private static JsonObject eventHeader(Request request) {
        String event = request.header("EVENT");
        try {
            return Store.GSON.fromJson(event == null ? "" : event, JsonObject.class);
        } catch (RuntimeException e) {
            throw new Request.BadRequest("EVENT is not JSON");
        }
    }

    private static boolean on(Store.Event e, LocalDate day) {
        return !day.isBefore(LocalDate.parse(e.fromDate)) && !day.isAfter(LocalDate.parse(e.toDate));
    }

    /**
     * Whether a user sees an event: an admin every event, faculty the public ones and their own,
     * a parent (for the student) the active public ones of the school or the student's division and
     * the ones the student is registered for.
     */
    private static boolean visible(Store.Event e, int uaType, int regId, Store.Student student) {
        if (uaType == 3) {
            return student != null && e.active && ((e.isPublic && (e.divId == 0 || e.divId == student.divId))
                    || e.registered.contains(student.regId));
        }
        return uaType == 1 || e.isPublic || e.createdBy == regId;
    }

    /** model.value.CalendarEvent */
    private static JsonObject json(Store store, Store.Event e, String host) {
        String creator = null;
        for (Store.User u : store.data().users) {
            if ((u.uaType == 1 || u.uaType == 2) && u.regId == e.createdBy) {
                creator = u.name;
            }
        }
        Store.Division d = store.division(e.divId);
        JsonObject o = new JsonObject();
        o.addProperty("CALID", String.valueOf(e.calId));
        o.addProperty("EVENT_NAME", e.name);
        o.addProperty("EVENT_DESCRIPT", e.description);
        o.addProperty("IS_EVENT_ACTIVE", e.active ? "True" : "False");
        o.addProperty("USERID", String.valueOf(e.createdBy));
        o.addProperty("HOME_IMAGE_URL", e.file == null ? "" : "http://" + host + "/Event/file?name=" + e.file);
        o.addProperty("EVENTTYPE", e.isPublic ? "1" : "0");
        o.addProperty("EVENT_DATE", LocalDate.parse(e.fromDate).atStartOfDay().format(APP_DATE));
        o.addProperty("FACULTYNAME", creator);
        o.addProperty("EVENT_TO_DATE", LocalDate.parse(e.toDate).atStartOfDay().format(APP_DATE));
        o.addProperty("CLASDIV", d == null ? "All classes" : store.schoolClass(d.classId).className + " " + d.divName);
        o.addProperty("ATTSTATUS", "0");
        return o;
    }

    /** model.value.EventListResponse */
    private static Reply eventList(Store store, Request request, List<Store.Event> events) {
        JsonArray list = new JsonArray();
        for (Store.Event e : events) {
            list.add(json(store, e, request.host()));
        }
        JsonObject o = new JsonObject();
        o.add("EventList", list);
        return Reply.ok(o);
    }

    /** Event/create (multipart): header EVENT {EVENT_DATE, EVENT_NAME, EVENT_DESCRIPT, CLSDIV, USERID, EVENTTYPE}, one file part. */
    static Reply create(Store store, Request request) {
        JsonObject in = eventHeader(request);
        Store.Event e = new Store.Event();
        e.name = text(in, "EVENT_NAME");
        e.description = text(in, "EVENT_DESCRIPT");
        e.fromDate = date(text(in, "EVENT_DATE")).toString();
        e.toDate = e.fromDate;
        e.createdBy = number(in, "USERID");
        e.divId = number(in, "CLSDIV");
        e.isPublic = text(in, "EVENTTYPE").equals("1");
        e.active = true;
        synchronized (store) {
            if (e.name.isEmpty() || (e.divId != 0 && store.division(e.divId) == null)) {
                return Reply.error(400, "An event needs a name and a known class");
            }
            store.addEvent(e);
            for (Request.FilePart part : request.files()) {
                e.file = e.calId + "_" + part.fileName;
                store.putEventFile(e.file, part.bytes);
            }
        }
        return Reply.done("Event created", e.calId);
    }

    /** Event/create_event_v2: header EVENT (IS_UPDATE 1 changes the event CALID) -> BaseResponse. */
    static Reply save(Store store, Request request) {
        JsonObject in = eventHeader(request);
        boolean update = text(in, "IS_UPDATE").equals("1");
        LocalDate from = date(text(in, "EVENT_DATE"));
        LocalDate to = date(text(in, "EVENT_TO_DATE"));
        if (text(in, "EVENT_NAME").isEmpty() || to.isBefore(from)) {
            return Reply.error(400, "An event needs a name and a to date on or after its from date");
        }
        synchronized (store) {
            Store.Event e = update ? store.event(number(in, "CALID")) : new Store.Event();
            if (e == null) {
                return Reply.error(404, "No such event");
            }
            e.name = text(in, "EVENT_NAME");
            e.description = text(in, "EVENT_DESCRIPT");
            e.typeId = text(in, "EVENT_TYPE");
            e.fromDate = from.toString();
            e.toDate = to.toString();
            e.active = text(in, "IS_EVENT_ACTIVE").equals("1");
            if (!update) {
                e.createdBy = number(in, "USERID");
                e.isPublic = true;
                store.addEvent(e);
            }
            return Reply.done(update ? "Event updated" : "Event created", e.calId);
        }
    }

    /** event/get_eventType -> EventTypeList */
    static Reply eventTypes(Store store, Request request) {
        JsonObject o = new JsonObject();
        synchronized (store) {
            o.add("EventType", Store.GSON.toJsonTree(store.data().eventTypes));
        }
        return Reply.ok(o);
    }

    private static Reply dayList(Store store, Request request, int uaType, int id, LocalDate day) {
        synchronized (store) {
            Store.Student student = uaType == 3 ? ProfileApi.studentFor(store, id) : null;
            List<Store.Event> events = new ArrayList<>();
            for (Store.Event e : store.data().events) {
                if (on(e, day) && visible(e, uaType, id, student)) {
                    events.add(e);
                }
            }
            return eventList(store, request, events);
        }
    }

    /** Event/get: headers ua_type, ua_id (a parent's child), current_date ("0" today) -> the day's events. */
    static Reply eventsOfDay(Store store, Request request) {
        return dayList(store, request, request.intHeader("ua_type"), request.intHeader("ua_id"),
                dayOrToday(request.header("current_date")));
    }

    /** Event/get_event: headers UaType, UaId, CurDate, SelectDate ("0" until a date is chosen) -> the day's events. */
    static Reply eventsOfChosenDay(Store store, Request request) {
        String chosen = request.header("SelectDate");
        LocalDate day = dayOrToday(chosen == null || chosen.equals("0") ? request.header("CurDate") : chosen);
        return dayList(store, request, request.intHeader("UaType"), request.intHeader("UaId"), day);
    }

    private static Reply eventsWhere(Store store, Request request, Predicate<Store.Event> which) {
        synchronized (store) {
            List<Store.Event> events = new ArrayList<>();
            for (Store.Event e : store.data().events) {
                if (which.test(e)) {
                    events.add(e);
                }
            }
            return eventList(store, request, events);
        }
    }

    private static Store.Event event(Store store, int calId) {
        Store.Event e = store.event(calId);
        if (e == null) {
            throw new Request.BadRequest("No such event");
        }
        return e;
    }

    /** Event/getStudentForEventRegister: headers div, eventId -> the division's students (StudentInfo), registered ones selected. */
    static Reply studentsToRegister(Store store, Request request) {
        int divId = request.intHeader("div");
        int calId = request.intHeader("eventId");
        JsonArray list = new JsonArray();
        synchronized (store) {
            Store.Event e = event(store, calId);
            for (Store.Student s : store.data().students) {
                if (s.divId != divId) {
                    continue;
                }
                Store.Division d = store.division(divId);
                JsonObject o = new JsonObject();
                o.addProperty("RegId", s.regId);
                o.addProperty("FirstName", s.firstName);
                o.addProperty("LastName", s.lastName);
                o.addProperty("ClassId", s.classId);
                o.addProperty("DivId", s.divId);
                o.addProperty("ClassName", store.schoolClass(s.classId).className);
                o.addProperty("DivName", d.divName);
                o.addProperty("SchoolId", store.school().schoolId);
                o.addProperty("isSelected", e.registered.contains(s.regId));
                // a student whose attendance at the event was taken stays registered
                boolean marked = false;
                for (Store.EventMark m : store.eventMarks(calId, null)) {
                    marked |= m.regId == s.regId;
                }
                o.addProperty("IsEnable", !marked);
                list.add(o);
            }
        }
        return Reply.ok(list);
    }

    /** Event/register_event: EventRequest {EventId, StudentUniqueCode [StudentInfo]} -> ticked students registered, others not. */
    static Reply registerStudents(Store store, Request request) {
        JsonObject in = request.json().getAsJsonObject();
        synchronized (store) {
            Store.Event e = event(store, number(in, "EventId"));
            int count = 0;
            for (JsonElement element : in.getAsJsonArray("StudentUniqueCode")) {
                JsonObject s = element.getAsJsonObject();
                Integer regId = number(s, "RegId");
                if (store.student(regId) == null) {
                    continue;
                }
                e.registered.remove(regId);
                if (s.has("isSelected") && s.get("isSelected").getAsBoolean()) {
                    e.registered.add(regId);
                    count++;
                }
            }
            return Reply.done(count + " students registered for " + e.name, e.calId);
        }
    }

    /** Event/get_student_for_event_attendance(_Id): headers EventId, AttDate -> StudentAttendanceList of the registered students. */
    static Reply attendance(Store store, Request request) {
        int calId = request.intHeader("EventId");
        String day = date(request.header("AttDate")).toString();
        JsonArray students = new JsonArray();
        synchronized (store) {
            Store.Event e = event(store, calId);
            for (int regId : e.registered) {
                Store.Student s = store.student(regId);
                String status = "P";
                for (Store.EventMark m : store.eventMarks(calId, day)) {
                    status = m.regId == regId ? m.status : status;
                }
                JsonObject o = new JsonObject();
                o.addProperty("EventId", String.valueOf(calId));
                o.addProperty("ClassId", String.valueOf(s.classId));
                o.addProperty("IsLock", store.eventLocked(calId, day));
                o.addProperty("DivId", String.valueOf(s.divId));
                o.addProperty("RegId", String.valueOf(regId));
                o.addProperty("FacId", String.valueOf(e.createdBy));
                o.addProperty("RegDate", day);
                o.addProperty("SchoolId", String.valueOf(store.school().schoolId));
                o.addProperty("SessionId", String.valueOf(store.school().currentSessionId));
                o.addProperty("StudentId", String.valueOf(regId));
                o.addProperty("StudentName", s.firstName + " " + s.lastName);
                o.addProperty("UserId", String.valueOf(s.uaId));
                o.addProperty("AttStatus", status);
                o.addProperty("AttStatusId", status.equals("P") ? "1" : "2");
                students.add(o);
            }
        }
        JsonArray statuses = new JsonArray();
        String[] codes = {"P", "A"};
        for (int i = 0; i < codes.length; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("statusId", i + 1);
            s.addProperty("status", codes[i]);
            s.addProperty("defaultStatus", i == 0 ? 1 : 0);
            statuses.add(s);
        }
        JsonObject o = new JsonObject();
        o.add("status", statuses);
        o.add("StudentForEventAttendance", students);
        return Reply.ok(o);
    }

    /** Event/event_att_mark: AttendanceSubmission {eventId, attDate, student [AttStatus P/A]}; refused once the day is locked. */
    static Reply markAttendance(Store store, Request request) {
        JsonObject in = request.json().getAsJsonObject();
        String day = date(text(in, "attDate")).toString();
        synchronized (store) {
            Store.Event e = event(store, number(in, "eventId"));
            if (store.eventLocked(e.calId, day)) {
                return Reply.error(400, "The attendance of " + e.name + " on this day is locked");
            }
            if (!in.has("student") || !in.get("student").isJsonArray()) {
                return Reply.error(400, "No students to mark");
            }
            int count = 0;
            for (JsonElement element : in.getAsJsonArray("student")) {
                JsonObject r = element.getAsJsonObject();
                int regId = number(r, "RegId");
                String status = text(r, "AttStatus");
                if (e.registered.contains(regId) && (status.equals("P") || status.equals("A"))) {
                    store.markEvent(e.calId, day, regId, status);
                    count++;
                }
            }
            return Reply.done("Attendance saved for " + count + " students", e.calId);
        }
    }

    /** Event/lock_event_att: headers EventId, AttDate. */
    static Reply lockAttendance(Store store, Request request) {
        int calId = request.intHeader("EventId");
        String day = date(request.header("AttDate")).toString();
        synchronized (store) {
            event(store, calId);
            store.lockEvent(calId, day);
        }
        return Reply.done("Attendance locked", calId);
    }

    /** Event/active_event: headers EventId, IsActive (1 or 0). */
    static Reply setActive(Store store, Request request) {
        int calId = request.intHeader("EventId");
        boolean active = "1".equals(request.header("IsActive"));
        synchronized (store) {
            event(store, calId).active = active;
        }
        return Reply.done(active ? "Event activated" : "Event deactivated", calId);
    }

    /** Event/file?name= -> an event's attached file. */
    static Reply file(Store store, Request request) {
        String name = request.query("name");
        return Reply.file(name, name == null ? null : store.eventFile(name));
    }

    /** AcademicCalender/GetCalender: headers courseId (class), sectionId (division) -> a PDF of the division's events. */
    static Reply calendar(Store store, Request request) {
        int classId = request.intHeader("courseId");
        int divId = request.intHeader("sectionId");
        synchronized (store) {
            Store.Division d = store.division(divId);
            if (d == null || d.classId != classId) {
                return Reply.error(404, "Calendar not found");
            }
            Store.Student student = new Store.Student();
            student.divId = divId;
            List<Store.Event> events = new ArrayList<>();
            for (Store.Event e : store.data().events) {
                if (visible(e, 3, 0, student)) {
                    events.add(e);
                }
            }
            events.sort(Comparator.comparing(e -> e.fromDate));
            List<String> lines = new ArrayList<>();
            lines.add(store.school().schoolName);
            lines.add("Academic calendar " + store.currentSession().sessionName + ", "
                    + store.schoolClass(classId).className + " " + d.divName);
            lines.add("");
            for (Store.Event e : events) {
                lines.add(LocalDate.parse(e.fromDate).format(DAY) + " to " + LocalDate.parse(e.toDate).format(DAY)
                        + "  " + e.name);
            }
            return Reply.pdf(lines);
        }
    }

    /** GoogleMeetClasses/GetTodaysEvent: form CollegeId, StudentId (a child's user id) -> TodaysEventList of today's events and online classes. */
    static Reply todaysEvents(Store store, Request request) {
        int studentId;
        try {
            studentId = Integer.parseInt(String.valueOf(request.form("StudentId")).trim());
        } catch (NumberFormatException e) {
            return Reply.error(400, "StudentId must be a number");
        }
        JsonArray list = new JsonArray();
        synchronized (store) {
            Store.Student student = ProfileApi.studentFor(store, studentId);
            for (Store.Event e : store.data().events) {
                if (on(e, LocalDate.now()) && visible(e, 3, 0, student)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("SubjectId", 0);
                    o.addProperty("CommonId", e.calId);
                    o.addProperty("Title", e.name);
                    o.addProperty("Description", e.description);
                    o.addProperty("EventDateTime", LocalDate.parse(e.fromDate).format(DAY) + " to "
                            + LocalDate.parse(e.toDate).format(DAY));
                    o.addProperty("SessionId", store.school().currentSessionId);
                    list.add(o);
                }
            }
            list.addAll(OnlineClassApi.todaysEvents(store, student));
        }
        JsonObject o = new JsonObject();
        o.add("TodaysEvent", list);
        return Reply.ok(o);
    }
}
