// School server stand-in: exams: mark entry by faculty (MarkEntry/*), a child's result PDF (Result/*) and internal marks (SubExamPublish/*).
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A course is a class and a section one of its divisions. Parents see only the marks that faculty
 * locked. Children are named by their own user id (UaId), as the parent's screens send it.
 */
final class ExamApi {
    private ExamApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("POST MarkEntry/VerifyPassWord", ExamApi::verifyPassword);
        routes.put("POST MarkEntry/GetLoadData", ExamApi::loadData);
        routes.put("POST MarkEntry/GetSectionAndExamByCourse", ExamApi::sectionsAndExams);
        routes.put("POST MarkEntry/GetMediumSubjectData", (store, request) -> subjects(store, request, false));
        routes.put("POST MarkEntry/GetSubjectData", (store, request) -> subjects(store, request, true));
        routes.put("POST MarkEntry/GetClassSubExam", ExamApi::classSubExams);
        routes.put("POST MarkEntry/GetStudentData", ExamApi::students);
        routes.put("POST MarkEntry/ExamMarkEntry", (store, request) -> saveMarks(store, request, false));
        routes.put("POST MarkEntry/LockExamMark", (store, request) -> saveMarks(store, request, true));
        routes.put("GET Result/GetExamSession", ExamApi::resultSessions);
        routes.put("GET Result/GetExamClass", ExamApi::resultClasses);
        routes.put("GET Result/GetExamSection", ExamApi::resultSections);
        routes.put("POST Result/GetStudentResult", ExamApi::resultPdf);
        routes.put("GET SubExamPublish/getExamSession", ExamApi::publishSessions);
        routes.put("GET SubExamPublish/getClassExam", ExamApi::publishClassExams);
        routes.put("POST SubExamPublish/GetStudResultGrid", ExamApi::resultGrid);
    }

    /** A mark as the screens show it: 45 rather than 45.0. */
    private static String mark(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** The subjects that the calling faculty member teaches, by division. */
    private static List<Store.SubjectTeacher> teaching(Store store, Request request) {
        int regId = request.userId();
        List<Store.SubjectTeacher> list = new ArrayList<>();
        for (Store.SubjectTeacher t : store.data().subjectTeachers) {
            if (t.facultyRegId == regId) {
                list.add(t);
            }
        }
        return list;
    }

    /** The child of a parent's screens (header named as given), or a BadRequest. */
    private static Store.Student child(Store store, Request request, String header) {
        Store.Student student = store.studentByUaId(request.intHeader(header));
        if (student == null) {
            throw new Request.BadRequest("No such student");
        }
        return student;
    }

    /** The sessions in which the child's class sits an exam, as {ExamSessionId, ExamSessionName}. */
    private static JsonArray sessionsOf(Store store, Store.Student student, boolean idAsText) {
        JsonArray list = new JsonArray();
        for (Store.ExamSession s : store.data().examSessions) {
            if (!store.classExams(s.examSessionId, student.classId).isEmpty()) {
                JsonObject o = new JsonObject();
                if (idAsText) {
                    o.addProperty("ExamSessionId", String.valueOf(s.examSessionId));
                } else {
                    o.addProperty("ExamSessionId", s.examSessionId);
                }
                o.addProperty("ExamSessionName", s.examSessionName);
                list.add(o);
            }
        }
        return list;
    }

    /** MarkEntry/VerifyPassWord: header password -> VerifiedUser: whether it is the caller's own password. */
    static Reply verifyPassword(Store store, Request request) {
        synchronized (store) {
            Store.User user = store.userByAppId(request.uaType(), request.userId());
            boolean verified = user != null && user.password.equals(request.header("password"));
            JsonObject o = Reply.base(false, verified ? "Password verified" : "Wrong password", 0, null);
            o.addProperty("IsVerified", verified);
            return Reply.ok(o);
        }
    }

    /** MarkEntry/GetLoadData -> AcademicSetup: each exam session with each course and section the caller teaches that sits its exams. */
    static Reply loadData(Store store, Request request) {
        JsonArray sessions = new JsonArray();
        Map<String, JsonObject> types = new LinkedHashMap<>();
        Map<Integer, JsonObject> courses = new LinkedHashMap<>();
        Map<Integer, JsonObject> mediums = new LinkedHashMap<>();
        synchronized (store) {
            List<Integer> divisions = new ArrayList<>();
            for (Store.SubjectTeacher t : teaching(store, request)) {
                if (!divisions.contains(t.divId)) {
                    divisions.add(t.divId);
                }
            }
            for (Store.ExamSession s : store.data().examSessions) {
                for (int divId : divisions) {
                    Store.Division d = store.division(divId);
                    if (store.classExams(s.examSessionId, d.classId).isEmpty()) {
                        continue;
                    }
                    String className = store.schoolClass(d.classId).className;
                    JsonObject o = new JsonObject();
                    o.addProperty("SessionId", String.valueOf(s.examSessionId));
                    o.addProperty("SessionName", s.examSessionName);
                    o.addProperty("ExamTypeId", s.examTypeId);
                    o.addProperty("ExamTypeName", s.examTypeName);
                    o.addProperty("CourseId", String.valueOf(d.classId));
                    o.addProperty("CourseName", className);
                    o.addProperty("SectionId", String.valueOf(divId));
                    o.addProperty("SectionName", d.divName);
                    sessions.add(o);
                    JsonObject type = new JsonObject();
                    type.addProperty("ExamTypeName", s.examTypeName);
                    type.addProperty("CBSEExamTypeId", s.examTypeId);
                    types.put(s.examTypeId, type);
                    JsonObject course = new JsonObject();
                    course.addProperty("CourseId", d.classId);
                    course.addProperty("CourseName", className);
                    courses.put(d.classId, course);
                }
            }
            for (Store.Medium m : store.data().mediums) {
                JsonObject medium = new JsonObject();
                medium.addProperty("MediumId", String.valueOf(m.mediumId));
                medium.addProperty("MediumName", m.mediumName);
                mediums.put(m.mediumId, medium);
            }
        }
        JsonObject o = new JsonObject();
        o.add("Session", sessions);
        o.add("ExamType", array(types.values()));
        o.add("Course", array(courses.values()));
        o.add("medium", array(mediums.values()));
        return Reply.ok(o);
    }

    private static JsonArray array(Iterable<JsonObject> items) {
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        return list;
    }

    /** MarkEntry/GetSectionAndExamByCourse: headers CourseId, ExamSessionId -> AcademicSetup: the caller's sections of the course and its class exams. */
    static Reply sectionsAndExams(Store store, Request request) {
        int classId = request.intHeader("CourseId");
        int sessionId = request.intHeader("ExamSessionId");
        JsonArray sections = new JsonArray();
        JsonArray exams = new JsonArray();
        synchronized (store) {
            List<Integer> seen = new ArrayList<>();
            for (Store.SubjectTeacher t : teaching(store, request)) {
                Store.Division d = store.division(t.divId);
                if (d.classId == classId && !seen.contains(d.divId)) {
                    seen.add(d.divId);
                    JsonObject o = new JsonObject();
                    o.addProperty("CourseSectionId", String.valueOf(d.divId));
                    o.addProperty("SectionName", d.divName);
                    sections.add(o);
                }
            }
            for (Store.ClassExam e : store.classExams(sessionId, classId)) {
                JsonObject o = new JsonObject();
                o.addProperty("ClassExamId", String.valueOf(e.classExamId));
                o.addProperty("ExamName", e.examName);
                exams.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("Section", sections);
        o.add("ClassExam", exams);
        return Reply.ok(o);
    }

    /**
     * MarkEntry/GetMediumSubjectData and GetSubjectData: header SectionId (and MediumId for the latter) ->
     * AcademicSetup: the subjects the caller teaches in the section, with their medium.
     */
    static Reply subjects(Store store, Request request, boolean byMedium) {
        int divId = request.intHeader("SectionId");
        int mediumId = byMedium ? request.intHeader("MediumId") : 0;
        JsonArray subjects = new JsonArray();
        synchronized (store) {
            for (Store.SubjectTeacher t : teaching(store, request)) {
                Store.Subject subject = store.subject(t.subId);
                if (t.divId != divId || subject == null || (byMedium && subject.mediumId != mediumId)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("MediumId", String.valueOf(subject.mediumId));
                for (Store.Medium m : store.data().mediums) {
                    if (m.mediumId == subject.mediumId) {
                        o.addProperty("MediumName", m.mediumName);
                    }
                }
                o.addProperty("SubjectId", String.valueOf(subject.subId));
                o.addProperty("SubjectName", subject.subName);
                subjects.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("Subjects", subjects);
        return Reply.ok(o);
    }

    /** MarkEntry/GetClassSubExam: headers ExamSessionId, CourseId -> List of ExamItem: the course's class exams of the session. */
    static Reply classSubExams(Store store, Request request) {
        int sessionId = request.intHeader("ExamSessionId");
        int classId = request.intHeader("CourseId");
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (Store.ClassExam e : store.classExams(sessionId, classId)) {
                JsonObject o = new JsonObject();
                o.addProperty("ClassExamId", String.valueOf(e.classExamId));
                o.addProperty("ClassSubExamId", String.valueOf(e.classSubExamId));
                o.addProperty("ExamName", e.examName);
                o.addProperty("SubExam", e.subExam);
                list.add(o);
            }
        }
        return Reply.ok(list);
    }

    /**
     * MarkEntry/GetStudentData: headers ClassExamId, SubjectId, SectionId, OrderBy (fname, lname or rollno) ->
     * List of StudentResult: each student of the section with the mark of the subject in the class exam.
     */
    static Reply students(Store store, Request request) {
        int classExamId = request.intHeader("ClassExamId");
        int subId = request.intHeader("SubjectId");
        int divId = request.intHeader("SectionId");
        String orderBy = String.valueOf(request.header("OrderBy"));
        JsonArray list = new JsonArray();
        synchronized (store) {
            Store.ClassExam exam = store.classExam(classExamId);
            Store.Subject subject = store.subject(subId);
            if (exam == null || subject == null) {
                return Reply.error(404, "No such exam or subject");
            }
            List<Store.Student> students = store.studentsOf(divId);
            students.sort(orderBy.equals("fname") ? Comparator.comparing((Store.Student s) -> s.firstName)
                    : orderBy.equals("lname") ? Comparator.comparing((Store.Student s) -> s.lastName)
                    : Comparator.comparingInt((Store.Student s) -> s.rollNo));
            for (Store.Student s : students) {
                Store.ExamResult r = store.examResult(s.regId, classExamId, subId);
                JsonObject o = new JsonObject();
                o.addProperty("ResultDetailId", String.valueOf(r.resultDetailId));
                o.addProperty("SubjectId", String.valueOf(subId));
                o.addProperty("FullName", s.firstName + " " + s.lastName);
                o.addProperty("FirstName", s.firstName);
                o.addProperty("LastName", s.lastName);
                o.addProperty("StudentId", String.valueOf(s.regId));
                o.addProperty("RollNumber", String.valueOf(s.rollNo));
                o.addProperty("MaxMarks", exam.maxMarks);
                o.addProperty("MarksObtained", r.marks == null ? "" : String.valueOf(r.marks));
                o.addProperty("Locked", r.locked ? "Locked" : "Unlocked");
                o.addProperty("IsLocked", r.locked);
                o.addProperty("MediumId", subject.mediumId);
                list.add(o);
            }
        }
        return Reply.ok(list);
    }

    /**
     * MarkEntry/ExamMarkEntry and LockExamMark: body StudentListRequest {UserID, CollegeID, StudentList:
     * [{ResultDetailId, MarksObtained}]}. Stores each mark (up to the maximum, or a code 901-903); the lock
     * also closes them. Locked marks stay as they were.
     */
    static Reply saveMarks(Store store, Request request, boolean lock) {
        JsonElement body = request.json();
        if (!body.isJsonObject() || !body.getAsJsonObject().has("StudentList")) {
            return Reply.error(400, "StudentList missing");
        }
        synchronized (store) {
            List<Store.ExamResult> results = new ArrayList<>();
            List<Double> marks = new ArrayList<>();
            for (JsonElement e : body.getAsJsonObject().getAsJsonArray("StudentList")) {
                JsonObject entry = e.getAsJsonObject();
                Store.ExamResult r = store.examResult(entry.get("ResultDetailId").getAsInt());
                double m = entry.get("MarksObtained").getAsDouble();
                if (r == null) {
                    return Reply.error(400, "No such result");
                }
                if (m < 0 || (m > store.classExam(r.classExamId).maxMarks && m != 901 && m != 902 && m != 903)) {
                    return Reply.error(400, "Marks must be between 0 and the maximum");
                }
                results.add(r);
                marks.add(m);
            }
            int kept = 0;
            for (int i = 0; i < results.size(); i++) {
                Store.ExamResult r = results.get(i);
                if (r.locked) {
                    kept++;
                    continue;
                }
                r.marks = marks.get(i);
                r.locked = lock;
            }
            String message = lock ? "Marks locked" : "Marks saved";
            return Reply.done(kept == 0 ? message : message + "; locked marks can't be changed", 0);
        }
    }

    /** Result/GetExamSession: header studentId -> ExamData: the sessions of the child's class exams. */
    static Reply resultSessions(Store store, Request request) {
        synchronized (store) {
            JsonObject o = new JsonObject();
            o.add("ExamSessionList", sessionsOf(store, child(store, request, "studentId"), false));
            return Reply.ok(o);
        }
    }

    /** Result/GetExamClass: headers studentId, sessionId -> ExamData: the child's class and its result formats. */
    static Reply resultClasses(Store store, Request request) {
        int sessionId = request.intHeader("sessionId");
        JsonArray classes = new JsonArray();
        JsonArray formats = new JsonArray();
        synchronized (store) {
            Store.Student student = child(store, request, "studentId");
            if (!store.classExams(sessionId, student.classId).isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("ExamClassId", String.valueOf(student.classId));
                o.addProperty("ExamClassName", store.schoolClass(student.classId).className);
                classes.add(o);
                for (Store.ResultFormat f : store.data().resultFormats) {
                    if (f.classId == student.classId) {
                        JsonObject format = new JsonObject();
                        format.addProperty("ExamResultFormatId", f.examResultFormatId);
                        format.addProperty("ExamResultFormatName", f.examResultFormatName);
                        formats.add(format);
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("ExamClassList", classes);
        o.add("ExamResultFormatList", formats);
        return Reply.ok(o);
    }

    /** Result/GetExamSection: header studentId -> ExamData: the child's section (division). */
    static Reply resultSections(Store store, Request request) {
        JsonArray sections = new JsonArray();
        synchronized (store) {
            Store.Student student = child(store, request, "studentId");
            JsonObject o = new JsonObject();
            o.addProperty("ExamSectionId", String.valueOf(student.divId));
            o.addProperty("ExamSectionName", store.division(student.divId).divName);
            sections.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("ExamSectionList", sections);
        return Reply.ok(o);
    }

    /** Result/GetStudentResult: headers studentId, sessionId, classId, reportFormat -> a one-page PDF of the child's locked marks. */
    static Reply resultPdf(Store store, Request request) {
        int sessionId = request.intHeader("sessionId");
        int classId = request.intHeader("classId");
        String formatId = request.header("reportFormat");
        synchronized (store) {
            Store.Student student = child(store, request, "studentId");
            Store.ExamSession session = store.examSession(sessionId);
            Store.ResultFormat format = null;
            for (Store.ResultFormat f : store.data().resultFormats) {
                if (f.examResultFormatId.equals(formatId) && f.classId == classId) {
                    format = f;
                }
            }
            if (session == null || format == null || student.classId != classId) {
                return Reply.error(404, "Result not found");
            }
            List<String> lines = new ArrayList<>();
            lines.add(store.school().schoolName + " - " + format.examResultFormatName);
            lines.add(student.firstName + " " + student.lastName + ", " + store.schoolClass(classId).className + " "
                    + store.division(student.divId).divName + ", roll number " + student.rollNo);
            lines.add(session.examSessionName + " (" + session.examTypeName + ")");
            int header = lines.size();
            for (Store.ClassExam e : store.classExams(sessionId, classId)) {
                for (Store.ExamResult r : store.lockedResults(student.regId, e.classExamId)) {
                    lines.add(e.examName + " (" + e.subExam + ") - " + store.subject(r.subId).subName + ": "
                            + mark(r.marks) + " / " + mark(e.maxMarks));
                }
            }
            if (lines.size() == header) {
                return Reply.error(404, "No result yet");
            }
            return Reply.pdf(lines);
        }
    }

    /** SubExamPublish/getExamSession: header StudentId -> ExamPublishData: the sessions of the child's class exams. */
    static Reply publishSessions(Store store, Request request) {
        synchronized (store) {
            JsonObject o = Reply.base(false, "", 0, null);
            o.add("ExamSessionList", sessionsOf(store, child(store, request, "StudentId"), true));
            return Reply.ok(o);
        }
    }

    /** SubExamPublish/getClassExam: headers StudentId, ExamSessionId -> ExamPublishData: the class exams of the child's class. */
    static Reply publishClassExams(Store store, Request request) {
        int sessionId = request.intHeader("ExamSessionId");
        JsonArray exams = new JsonArray();
        synchronized (store) {
            for (Store.ClassExam e : store.classExams(sessionId, child(store, request, "StudentId").classId)) {
                JsonObject o = new JsonObject();
                o.addProperty("ExamClassName", e.examName);
                o.addProperty("ExamClassId", String.valueOf(e.classExamId));
                exams.add(o);
            }
        }
        JsonObject o = Reply.base(false, "", 0, null);
        o.add("ExamClassList", exams);
        return Reply.ok(o);
    }

    /** SubExamPublish/GetStudResultGrid: headers StudentId, ClassExamId -> ExamPublishData: the child's locked marks of the class exam. */
    static Reply resultGrid(Store store, Request request) {
        int classExamId = request.intHeader("ClassExamId");
        JsonArray marks = new JsonArray();
        synchronized (store) {
            Store.Student student = child(store, request, "StudentId");
            Store.ClassExam exam = store.classExam(classExamId);
            if (exam == null) {
                return Reply.error(404, "No such exam");
            }
            for (Store.ExamResult r : store.lockedResults(student.regId, classExamId)) {
                JsonObject o = new JsonObject();
                o.addProperty("SubjectName", store.subject(r.subId).subName);
                o.addProperty("ExamType", store.examSession(exam.examSessionId).examTypeName);
                o.addProperty("MultipleExam", exam.examName);
                o.addProperty("SubExamName", exam.subExam);
                o.addProperty("MaxMarks", mark(exam.maxMarks));
                o.addProperty("ObtMarks", mark(r.marks));
                marks.add(o);
            }
        }
        JsonObject o = Reply.base(false, "", 0, null);
        o.add("exampublish", marks);
        return Reply.ok(o);
    }
}
