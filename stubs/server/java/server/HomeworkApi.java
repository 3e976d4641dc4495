// School server stand-in: homework (homework/*, Homework/MonthWiseHomework), lecture notes (SyllabusEntry/*),
// the class schedule (ClassSchedule/classSchedule) and the teacher's day (Attendance/GetTeacherSubjectTimeTable).
package server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.Request.text;

final class HomeworkApi {
    private static final DateTimeFormatter DAY_MONTH_YEAR = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter SENT_AT = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);

    private HomeworkApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("POST homework/assignThree", HomeworkApi::assign);
        routes.put("GET homework/facultyMultipleImages", HomeworkApi::facultyHomework);
        routes.put("GET homework/facultyMultipleImagesByAdmin", HomeworkApi::adminHomework);
        routes.put("GET homework/parentsMultipleImage", HomeworkApi::parentHomework);
        routes.put("GET Homework/MonthWiseHomework", HomeworkApi::monthHomework);
        routes.put("POST SyllabusEntry/GetLectureDetails", HomeworkApi::lectures);
        routes.put("POST SyllabusEntry/CreateLectureEvent", HomeworkApi::saveLecture);
        routes.put("GET ClassSchedule/classSchedule", HomeworkApi::classSchedule);
        routes.put("GET Attendance/GetTeacherSubjectTimeTable", HomeworkApi::teacherTimetable);
        routes.put("GET files", HomeworkApi::file);
    }

    /** files?name= -> a file that homework, a lecture note, a notice or a message was sent with. */
    static Reply file(Store store, Request request) {
        String name = request.query("name");
        return Reply.file(name, name == null ? null : store.file(name));
    }

    /**
     * homework/assignThree: header homework = {HomeDate yyyy-MM-dd, HomTopic, HomDetails, FACID, TSCID, DivId},
     * header file = the files' names joined by ";", file parts my_file[...] -> BaseResponse.
     */
    static Reply assign(Store store, Request request) {
        String info = request.header("homework");
        JsonObject h = info == null ? null : Store.GSON.fromJson(info, JsonObject.class);
        if (h == null || text(h, "HomTopic").isEmpty() || text(h, "HomDetails").isEmpty()) {
            return Reply.error(400, "Please write the homework's topic and details");
        }
        Store.Homework homework = new Store.Homework();
        synchronized (store) {
            Store.SubjectTeacher allotment = store.subjectTeacher(number(h, "TSCID"));
            if (allotment == null || allotment.divId != number(h, "DivId")) {
                return Reply.error(400, "Please choose a class and subject that you teach");
            }
            if (allotment.facultyRegId != request.userId() && request.uaType() != 1) {
                return Reply.error(403, "You don't teach this subject in this class");
            }
            homework.date = date(text(h, "HomeDate")).toString();
            homework.facultyRegId = request.userId();
            homework.tcsId = allotment.tcsId;
            homework.divId = allotment.divId;
            homework.subId = allotment.subId;
            homework.topic = text(h, "HomTopic");
            homework.detail = text(h, "HomDetails");
            homework.sentAt = LocalDateTime.now();
            homework.files = saveFiles(store, request, request.header("file"));
            return Reply.done("Homework sent", store.addHomework(homework));
        }
    }

    /** homework/facultyMultipleImages?id&tcsId&date&DivId -> List of HomeworkDetail of that allotment on that day. */
    static Reply facultyHomework(Store store, Request request) {
        int tcsId = id(request.query("tcsId"));
        int divId = id(request.query("DivId"));
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (Store.Homework h : store.homework()) {
                if (h.tcsId == tcsId && h.divId == divId && h.date.equals(request.query("date"))) {
                    list.add(detail(store, request, h));
                }
            }
        }
        return Reply.ok(list);
    }

    /** homework/facultyMultipleImagesByAdmin?id&classId&subjectId&date&DivId -> List of HomeworkDetail. */
    static Reply adminHomework(Store store, Request request) {
        int subId = id(request.query("subjectId"));
        int divId = id(request.query("DivId"));
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (Store.Homework h : store.homework()) {
                if (h.subId == subId && h.divId == divId && h.date.equals(request.query("date"))) {
                    list.add(detail(store, request, h));
                }
            }
        }
        return Reply.ok(list);
    }

    /** homework/parentsMultipleImage?id (the child's user id)&date -> List of HomeworkDetail of the child's division. */
    static Reply parentHomework(Store store, Request request) {
        JsonArray list = new JsonArray();
        // The parent home's reload after a change of child sends "0": today, as its first load.
        String date = "0".equals(request.query("date")) ? LocalDate.now().toString() : request.query("date");
        synchronized (store) {
            Store.Student child = store.studentByUaId(id(request.query("id")));
            for (Store.Homework h : store.homework()) {
                if (child != null && h.divId == child.divId && h.date.equals(date)) {
                    list.add(detail(store, request, h));
                }
            }
        }
        return Reply.ok(list);
    }

    /** Homework/MonthWiseHomework?id (the child's user id)&year&month -> HomeworkResponse with the days that have homework. */
    static Reply monthHomework(Store store, Request request) {
        String month = String.format("%04d-%02d-", id(request.query("year")), id(request.query("month")));
        TreeSet<String> days = new TreeSet<>();
        synchronized (store) {
            Store.Student child = store.studentByUaId(id(request.query("id")));
            for (Store.Homework h : store.homework()) {
                if (child != null && h.divId == child.divId && h.date.startsWith(month)) {
                    days.add(h.date);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (String day : days) {
            JsonObject o = new JsonObject();
            o.addProperty("Date", LocalDate.parse(day).format(DAY_MONTH_YEAR));
            o.addProperty("IsHomeworkAssigned", true);
            list.add(o);
        }
        JsonObject o = Reply.base(false, days.isEmpty() ? "No homework this month" : "", 0, null);
        o.add("Homework", list);
        return Reply.ok(o);
    }

    /** model.value.HomeworkDetail; dates as the screens read them (HomeDate dd/MM/yyyy, AuditDate MM/dd/yyyy hh:mm:ss a). */
    private static JsonObject detail(Store store, Request request, Store.Homework h) {
        Store.Division division = store.division(h.divId);
        Store.User faculty = store.userByAppId(2, h.facultyRegId);
        if (faculty == null) {
            faculty = store.userByAppId(1, h.facultyRegId);
        }
        JsonArray images = links(request, h.files);
        JsonObject o = new JsonObject();
        o.addProperty("HomeDate", LocalDate.parse(h.date).format(DAY_MONTH_YEAR));
        o.addProperty("HomeTopic", h.topic);
        o.addProperty("HomeDetail", h.detail);
        o.addProperty("HomeImage", images.size() == 0 ? "" : images.get(0).getAsString());
        o.addProperty("SubName", store.subject(h.subId).subName);
        o.addProperty("AuditDate", h.sentAt.format(SENT_AT));
        o.addProperty("FacultyName", faculty == null ? "" : faculty.name);
        o.addProperty("Class", store.schoolClass(division.classId).className + " " + division.divName);
        o.add("HomeImages", images);
        return o;
    }

    /**
     * SyllabusEntry/GetLectureDetails: parts UserId, Date (yyyy-MM-dd), StandardId -> LectureListResponse: a faculty
     * member's own notes of the day, or (uaType 3) the notes of the day for the class.
     */
    static Reply lectures(Store store, Request request) {
        int userId = id(request.part("UserId"));
        int standardId = id(request.part("StandardId"));
        String day = request.part("Date");
        boolean parent = request.uaType() == 3;
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (Store.Lecture l : store.lectures()) {
                if (l.date.equals(day) && (parent ? l.standardId == standardId : l.facultyRegId == userId)) {
                    list.add(lecture(store, request, l));
                }
            }
        }
        JsonObject o = Reply.base(false, list.size() == 0 ? "No lecture notes for this day" : "", 0, null);
        if (list.size() > 0) {
            o.add("LectureList", list);
        }
        return Reply.ok(o);
    }

    /** model.value.Lecture; CurrentDate as dd/MM/yyyy, which the edit form reads. */
    private static JsonObject lecture(Store store, Request request, Store.Lecture l) {
        Store.User faculty = store.userByAppId(2, l.facultyRegId);
        JsonArray files = new JsonArray();
        for (com.google.gson.JsonElement link : links(request, l.files)) {
            JsonObject f = new JsonObject();
            f.addProperty("FilePath", link.getAsString());
            f.addProperty("LectureDetailId", String.valueOf(l.lectureDetailId));
            files.add(f);
        }
        JsonObject o = new JsonObject();
        o.addProperty("LectureDetailId", String.valueOf(l.lectureDetailId));
        o.addProperty("SubjectName", store.subject(l.subjectId).subName);
        o.addProperty("Standard", store.schoolClass(l.standardId).className);
        o.addProperty("UserName", faculty == null ? "" : faculty.name);
        o.addProperty("Topic", l.topic);
        o.addProperty("Description", l.description);
        o.addProperty("TimeLine", l.timeLine);
        o.addProperty("WebLink", l.webLink);
        o.addProperty("ClassNo", l.classNo);
        o.addProperty("SubjectId", String.valueOf(l.subjectId));
        o.addProperty("StandardId", String.valueOf(l.standardId));
        o.add("FilePathList", files);
        o.addProperty("IsClassTaken", l.classTaken);
        o.addProperty("IsSendNotification", l.sendNotification);
        o.addProperty("IsActive", "true");
        o.addProperty("CurrentDate", LocalDate.parse(l.date).format(DAY_MONTH_YEAR));
        return o;
    }

    /**
     * SyllabusEntry/CreateLectureEvent: headers UserId, Topic, Description, TimeLine, ClassNo, WebLink, CurrentDate,
     * StandardId, SubjectId, IsClassTaken, IsSendNotification, LectureDetailId (0 new), file; file parts -> BaseResponse.
     */
    static Reply saveLecture(Store store, Request request) {
        Store.Lecture l = new Store.Lecture();
        l.topic = request.header("Topic");
        l.description = request.header("Description");
        l.timeLine = request.header("TimeLine");
        if (l.topic == null || l.topic.isEmpty() || l.description == null || l.description.isEmpty()
                || l.timeLine == null || l.timeLine.isEmpty()) {
            return Reply.error(400, "Please write the topic, description and timeline");
        }
        synchronized (store) {
            l.facultyRegId = request.intHeader("UserId");
            l.standardId = request.intHeader("StandardId");
            l.subjectId = request.intHeader("SubjectId");
            l.lectureDetailId = request.intHeader("LectureDetailId");
            Store.Lecture old = store.lecture(l.lectureDetailId);
            if (store.faculty(l.facultyRegId) == null || store.schoolClass(l.standardId) == null
                    || store.subject(l.subjectId) == null || (l.lectureDetailId != 0 && old == null)) {
                return Reply.error(400, "No such teacher, class, subject or lecture note");
            }
            l.date = date(request.header("CurrentDate")).toString();
            l.classNo = request.header("ClassNo");
            l.webLink = request.header("WebLink");
            l.classTaken = Boolean.parseBoolean(request.header("IsClassTaken"));
            l.sendNotification = Boolean.parseBoolean(request.header("IsSendNotification"));
            l.files = saveFiles(store, request, null);
            if (old != null && l.files.isEmpty()) {
                l.files = old.files;
            }
            int id = store.saveLecture(l);
            return Reply.done(old == null ? "Lecture notes saved" : "Lecture notes updated", id);
        }
    }

    /**
     * ClassSchedule/classSchedule?ua_id&school_id&class_id&div_id&ua_type -> ClassScheduleResponse: the week's
     * lessons of a teacher (ua_type 2, ua_id = RegId) or of a division (ua_type 3), and the week-off days.
     */
    static Reply classSchedule(Store store, Request request) {
        int uaType = id(request.query("ua_type"));
        int whose = id(uaType == 2 ? request.query("ua_id") : request.query("div_id"));
        JsonArray schedules = new JsonArray();
        JsonArray weekOffDays = new JsonArray();
        synchronized (store) {
            for (Store.TimetableSlot slot : weekOrder(store.data().timetable)) {
                Store.SubjectTeacher t = store.subjectTeacher(slot.tcsId);
                if (uaType == 2 ? t.facultyRegId == whose : t.divId == whose) {
                    schedules.add(slot(store, slot, t));
                }
            }
            for (Store.WeekDay d : store.data().weeklyOff) {
                if (!d.weeks.isEmpty()) {
                    weekOffDays.add(DayOfWeek.SUNDAY.plus(d.dayNo - 1).name());
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("schedules", schedules);
        o.add("weekOffDay", weekOffDays);
        return Reply.ok(o);
    }

    /** model.value.TimetableSlot. */
    private static JsonObject slot(Store store, Store.TimetableSlot slot, Store.SubjectTeacher t) {
        Store.Division division = store.division(t.divId);
        Store.User faculty = store.faculty(t.facultyRegId);
        JsonObject o = new JsonObject();
        o.addProperty("subName", store.subject(t.subId).subName);
        o.addProperty("divName", division.divName);
        o.addProperty("className", store.schoolClass(division.classId).className);
        o.addProperty("slotName", "Slot " + slot.slot);
        o.addProperty("facultyName", faculty.name);
        o.addProperty("dayNo", String.valueOf(DayOfWeek.valueOf(slot.day).getValue() % 7 + 1));
        o.addProperty("timeFrom", slot.timeFrom);
        o.addProperty("timeTo", slot.timeTo);
        o.addProperty("day", slot.day);
        o.addProperty("fPhoto", faculty.photo == null ? "" : faculty.photo);
        return o;
    }

    /** Attendance/GetTeacherSubjectTimeTable?collegeId&teacherId&date -> List of ClassSchedule: the teacher's lessons that day. */
    static Reply teacherTimetable(Store store, Request request) {
        int teacherId = id(request.query("teacherId"));
        String day = date(request.query("date")).getDayOfWeek().name();
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (Store.TimetableSlot slot : weekOrder(store.data().timetable)) {
                Store.SubjectTeacher t = store.subjectTeacher(slot.tcsId);
                if (slot.day.equals(day) && t.facultyRegId == teacherId) {
                    Store.Division division = store.division(t.divId);
                    JsonObject o = new JsonObject();
                    o.addProperty("CourseId", String.valueOf(division.classId));
                    o.addProperty("CourseName", store.schoolClass(division.classId).className);
                    o.addProperty("SectionId", String.valueOf(division.divId));
                    o.addProperty("SectionName", division.divName);
                    o.addProperty("SubjectId", String.valueOf(t.subId));
                    o.addProperty("SubjectName", store.subject(t.subId).subName);
                    o.addProperty("Time", String.valueOf(slot.slot));
                    list.add(o);
                }
            }
        }
        return Reply.ok(list);
    }

    private static List<Store.TimetableSlot> weekOrder(List<Store.TimetableSlot> slots) {
        List<Store.TimetableSlot> sorted = new ArrayList<>(slots);
        sorted.sort(Comparator.comparing((Store.TimetableSlot s) -> DayOfWeek.valueOf(s.day)).thenComparingInt(s -> s.slot));
        return sorted;
    }

    /** Stores the request's file parts, under the names given (";"-joined) where there are as many. */
    private static List<String> saveFiles(Store store, Request request, String names) {
        String[] given = names == null ? new String[0] : names.split(";");
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < request.files().size(); i++) {
            Request.FilePart part = request.files().get(i);
            String name = given.length == request.files().size() ? given[i] : part.fileName;
            paths.add(store.saveFile(name, part.bytes));
        }
        return paths;
    }

    /** Full links to stored files, on the host and port that the app addressed. */
    private static JsonArray links(Request request, List<String> names) {
        JsonArray links = new JsonArray();
        for (String name : names) {
            links.add("http://" + request.host() + "/files?name=" + name);
        }
        return links;
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text == null ? "" : text.trim());
        } catch (DateTimeParseException e) {
            throw new Request.BadRequest("Date must be yyyy-MM-dd");
        }
    }

    /** A number that the app sends in the query or a part. */
    private static int id(String text) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw new Request.BadRequest("Expected a number: " + text);
        }
    }

    private static int number(JsonObject o, String key) {
        try {
            return Integer.parseInt(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
