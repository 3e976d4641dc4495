// School server stand-in: attendance: a division's day (students, mark, lock), a student's month, attendance by subject.
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Students are named by their own user id (UaId) here, as the parent's screens send the child's. */
final class AttendanceApi {
    /** The app's statuses: StatusId, StatusName as the screens show it, the store's code. */
    private static final String[][] STATUSES = {
            {"1", "P", "P"}, {"2", "A", "A"}, {"3", "HD", "H"}, {"4", "L", "L"}, {"5", "POD", "D"}};

    private AttendanceApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("GET attendance/getStudent", AttendanceApi::students);
        routes.put("POST attendance/mark", (store, request) -> mark(store, request, false));
        routes.put("POST attendance/lock", (store, request) -> mark(store, request, true));
        routes.put("POST attendance/fetch", AttendanceApi::month);
        routes.put("POST TeacherWiseSubjectAttendance/getTeacherSubject", AttendanceApi::teacherClasses);
        routes.put("POST TeacherWiseSubjectAttendance/GetStubjectWiseStudent", AttendanceApi::slotStudents);
        routes.put("POST TeacherWiseSubjectAttendance/sendSubjectWiseAtendance", AttendanceApi::saveSlot);
        routes.put("POST TeacherWiseSubjectAttendance/getStudentAttendance", AttendanceApi::subjectTotals);
    }

    /** The status row of a store code or of a StatusId; null when neither. */
    private static String[] status(String codeOrId) {
        for (String[] s : STATUSES) {
            if (s[0].equals(codeOrId) || s[2].equals(codeOrId)) {
                return s;
            }
        }
        return null;
    }

    /** model.value.StatusItem list. */
    private static JsonArray statusList() {
        JsonArray list = new JsonArray();
        for (String[] s : STATUSES) {
            JsonObject o = new JsonObject();
            o.addProperty("StatusId", s[0]);
            o.addProperty("StatusName", s[1]);
            list.add(o);
        }
        return list;
    }

    private static String date(String value) {
        try {
            return LocalDate.parse(value == null ? "" : value).toString();
        } catch (RuntimeException e) {
            throw new Request.BadRequest("Date must be yyyy-MM-dd");
        }
    }

    private static int number(String value, String name) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            throw new Request.BadRequest(name + " must be a number");
        }
    }

    /** A member of a JSON document as text; null when absent. */
    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A JSON document sent in an encrypted header. */
    private static JsonObject document(Request request, String header) {
        try {
            return JsonParser.parseString(request.header(header)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Request.BadRequest("Header " + header + " must hold a JSON object");
        }
    }

    /** attendance/getStudent?schoolId&divId&date -> StudentDataResponse: the division's marks of the day (present when unmarked). */
    static Reply students(Store store, Request request) {
        int divId = number(request.query("divId"), "divId");
        String date = date(request.query("date"));
        JsonArray list = new JsonArray();
        synchronized (store) {
            Store.AttendanceSheet sheet = store.sheet(divId, date);
            for (Store.Student s : store.studentsOf(divId)) {
                Store.AttendanceMark m = store.mark(s.regId, date, 0);
                String[] status = status(m == null ? "P" : m.status);
                JsonObject o = new JsonObject();
                o.addProperty("ClassID", String.valueOf(s.classId));
                o.addProperty("StudID", String.valueOf(s.uaId));
                o.addProperty("RollNumber", String.valueOf(s.rollNo));
                o.addProperty("StudName", s.firstName + " " + s.lastName);
                o.addProperty("AtdStatus", status[1]);
                o.addProperty("AtdStatID", status[0]);
                o.addProperty("Atdid", sheet == null ? 0 : sheet.id);
                o.addProperty("AtdLock", sheet != null && sheet.locked);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("GetStudentDataList", list);
            o.add("GetStatusData", statusList());
            o.addProperty("IsHoliday", store.holiday(date) != null);
            return Reply.ok(o);
        }
    }

    /**
     * attendance/mark and attendance/lock: header attendance = AttendanceRecord2 {attendanceCount, attendanceEntry}.
     * Stores each student's mark of the day; lock also closes the day. A locked day is refused.
     */
    static Reply mark(Store store, Request request, boolean lock) {
        JsonObject record = document(request, "attendance");
        JsonObject count = record.getAsJsonObject("attendanceCount");
        if (count == null || !record.has("attendanceEntry")) {
            return Reply.error(400, "Attendance missing");
        }
        int divId = number(text(count, "divId"), "divId");
        String date = date(text(count, "attDate"));
        synchronized (store) {
            Store.AttendanceSheet sheet = store.sheet(divId, date);
            if (sheet != null && sheet.locked) {
                return Reply.error(409, "The attendance of this day is locked and can't be changed");
            }
            List<Store.Student> students = new ArrayList<>();
            List<String> codes = new ArrayList<>();
            for (JsonElement e : record.getAsJsonArray("attendanceEntry")) {
                JsonObject entry = e.getAsJsonObject();
                Store.Student student = store.studentByUaId(number(text(entry, "studId"), "studId"));
                String[] status = status(text(entry, "attStatus"));
                if (student == null || student.divId != divId || status == null) {
                    return Reply.error(400, "Unknown student or status");
                }
                students.add(student);
                codes.add(status[2]);
            }
            sheet = store.openSheet(divId, date, number(text(count, "attInCharge"), "attInCharge"));
            sheet.present = number(text(count, "present"), "present");
            sheet.absent = number(text(count, "absent"), "absent");
            sheet.leave = number(text(count, "leave"), "leave");
            sheet.pod = number(text(count, "pod"), "pod");
            for (int i = 0; i < students.size(); i++) {
                store.markAttendance(students.get(i).regId, date, 0, codes.get(i));
            }
            sheet.locked = lock;
            return Reply.done(lock ? "Attendance locked" : "Attendance saved", sheet.id);
        }
    }

    /** attendance/fetch: headers studId (the student's UaId), divId, Month, Year -> List of AttendanceRecord (dd/MM/yyyy). */
    static Reply month(Store store, Request request) {
        int studId = request.intHeader("studId");
        int month = request.intHeader("Month");
        int year = request.intHeader("Year");
        JsonArray list = new JsonArray();
        synchronized (store) {
            Store.Student student = store.studentByUaId(studId);
            if (student == null) {
                return Reply.ok(list);
            }
            Store.Division division = store.division(student.divId);
            for (int day = 1; day <= LocalDate.of(year, month, 1).lengthOfMonth(); day++) {
                String date = LocalDate.of(year, month, day).toString();
                Store.AttendanceMark m = store.mark(student.regId, date, 0);
                if (m == null) {
                    continue;
                }
                Store.AttendanceSheet sheet = store.sheet(student.divId, date);
                Store.User inCharge = sheet == null ? null : store.userByUaId(sheet.inCharge);
                JsonObject o = new JsonObject();
                o.addProperty("ClassID", String.valueOf(student.classId));
                o.addProperty("DivID", String.valueOf(student.divId));
                o.addProperty("ClassName", store.schoolClass(student.classId).className);
                o.addProperty("DivName", division == null ? null : division.divName);
                o.addProperty("StudName", student.firstName + " " + student.lastName);
                o.addProperty("StudID", String.valueOf(studId));
                o.addProperty("FacultyName", inCharge == null ? "" : inCharge.name);
                o.addProperty("ContactNo", inCharge == null ? "" : inCharge.mobile);
                o.addProperty("AttendancedIncharge", inCharge == null ? "" : String.valueOf(inCharge.uaId));
                o.addProperty("AttendanceDate", String.format("%02d/%02d/%04d", day, month, year));
                o.addProperty("AttendanceStatus", status(m.status)[1]);
                list.add(o);
            }
        }
        return Reply.ok(list);
    }

    /** getTeacherSubject: header message {TeacherId (RegId), AttendanceDate} -> ClassList: a slot per subject allotment, none on a holiday. */
    static Reply teacherClasses(Store store, Request request) {
        JsonObject q = document(request, "message");
        int teacherId = number(text(q, "TeacherId"), "TeacherId");
        String date = date(text(q, "AttendanceDate"));
        JsonArray list = new JsonArray();
        synchronized (store) {
            String holiday = store.holiday(date);
            for (Store.SubjectTeacher t : store.data().subjectTeachers) {
                if (t.facultyRegId != teacherId || holiday != null) {
                    continue;
                }
                Store.Division d = store.division(t.divId);
                Store.Subject s = store.subject(t.subId);
                JsonObject o = new JsonObject();
                o.addProperty("CourseId", String.valueOf(d.classId));
                o.addProperty("CourseName", store.schoolClass(d.classId).className);
                o.addProperty("SubjectId", String.valueOf(s.subId));
                o.addProperty("SubjectName", s.subName);
                o.addProperty("TimeSlotId", String.valueOf(list.size() + 1));
                o.addProperty("TimeSlot", String.valueOf(list.size() + 1));
                o.addProperty("SectionId", String.valueOf(d.divId));
                o.addProperty("SectionName", d.divName);
                o.addProperty("AttendanceSlotId", String.valueOf(t.tcsId));
                list.add(o);
            }
            JsonObject o = Reply.base(false, holiday == null ? "" : holiday, 0, null);
            o.add("ClassList", list);
            return Reply.ok(o);
        }
    }

    /** GetStubjectWiseStudent: header message {SectionId, SubjectId, AttendanceDate} -> StudentList with the statuses. */
    static Reply slotStudents(Store store, Request request) {
        JsonObject q = document(request, "message");
        int divId = number(text(q, "SectionId"), "SectionId");
        int subId = number(text(q, "SubjectId"), "SubjectId");
        String date = date(text(q, "AttendanceDate"));
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (Store.Student s : store.studentsOf(divId)) {
                Store.AttendanceMark m = store.mark(s.regId, date, subId);
                String[] status = status(m == null ? "P" : m.status);
                JsonObject o = new JsonObject();
                o.addProperty("StatusName", status[1]);
                o.addProperty("RollNumber", String.valueOf(s.rollNo));
                o.addProperty("StudentName", s.firstName + " " + s.lastName);
                o.addProperty("StudentId", String.valueOf(s.uaId));
                o.addProperty("EntryStatus", m != null);
                o.addProperty("AttendanceStatusId", status[0]);
                o.addProperty("StatusId", status[0]);
                list.add(o);
            }
        }
        JsonObject o = Reply.base(false, "", 0, null);
        o.add("AttendanceStatusList", statusList());
        o.add("StudentList", list);
        return Reply.ok(o);
    }

    /** sendSubjectWiseAtendance: header message = AttendanceSession {AttendanceDate, SubjectId, SectionId, attendanceEntry}. */
    static Reply saveSlot(Store store, Request request) {
        JsonObject session = document(request, "message");
        int divId = number(text(session, "SectionId"), "SectionId");
        int subId = number(text(session, "SubjectId"), "SubjectId");
        String date = date(text(session, "AttendanceDate"));
        if (!session.has("attendanceEntry") || !session.get("attendanceEntry").isJsonArray()) {
            return Reply.error(400, "Attendance missing");
        }
        synchronized (store) {
            List<Store.Student> students = new ArrayList<>();
            List<String> codes = new ArrayList<>();
            for (JsonElement e : session.getAsJsonArray("attendanceEntry")) {
                JsonObject entry = e.getAsJsonObject();
                Store.Student student = store.studentByUaId(number(text(entry, "StudentId"), "StudentId"));
                String[] status = status(text(entry, "StatusId"));
                if (student == null || student.divId != divId || status == null) {
                    return Reply.error(400, "Unknown student or status");
                }
                students.add(student);
                codes.add(status[2]);
            }
            for (int i = 0; i < students.size(); i++) {
                store.markAttendance(students.get(i).regId, date, subId, codes.get(i));
            }
        }
        return Reply.done("Attendance saved", 0);
    }

    /** getStudentAttendance: header StudentId (the child's UaId) -> StudentAttendance: counts per subject that has marks. */
    static Reply subjectTotals(Store store, Request request) {
        int studentId = request.intHeader("StudentId");
        JsonArray list = new JsonArray();
        synchronized (store) {
            Store.Student student = store.studentByUaId(studentId);
            for (Store.Subject subject : student == null ? List.<Store.Subject>of() : store.data().subjects) {
                int[] counts = new int[STATUSES.length];
                int total = 0;
                for (Store.AttendanceMark m : store.marksOf(student.regId)) {
                    if (m.subId == subject.subId) {
                        counts[Integer.parseInt(status(m.status)[0]) - 1]++;
                        total++;
                    }
                }
                if (total == 0) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("SubjectName", subject.subName);
                o.addProperty("TotalClass", total);
                o.addProperty("Present", counts[0]);
                o.addProperty("Absent", counts[1]);
                o.addProperty("HalfDay", counts[2]);
                o.addProperty("Leave", counts[3]);
                o.addProperty("PresentOnDuty", counts[4]);
                list.add(o);
            }
        }
        JsonObject o = Reply.base(false, "", 0, null);
        o.add("StudentAttendance", list);
        return Reply.ok(o);
    }
}
