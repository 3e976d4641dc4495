// School server stand-in: notices (lists, status, the three ways of sending one) and keeping the files that notices and messages carry.
package server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class NoticeApi {
    private NoticeApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("POST Notice/retrieveNotification", NoticeApi::list);
        routes.put("POST notice/change", NoticeApi::change);
        routes.put("POST Notice/getFacultyList", NoticeApi::facultyList);
        routes.put("POST notice/sendTwo", NoticeApi::sendSchoolNotice);
        routes.put("POST Notice/sendNotificationTwoFaculty", NoticeApi::sendToFacultyAndClasses);
        routes.put("POST notice/sSend", NoticeApi::sendSocietyNotice);
    }

    /** Notice/retrieveNotification: header UaId (a student's RegId when uaType is 3, else the user's RegId) -> NoticeResponse, newest first. */
    static Reply list(Store store, Request request) {
        int id = request.intHeader("UaId");
        boolean student = request.uaType() == 3;
        JsonArray list = new JsonArray();
        synchronized (store) {
            List<Store.Notice> notices = store.notices();
            for (int i = notices.size() - 1; i >= 0; i--) {
                Store.Notice n = notices.get(i);
                String copy = Store.copyId(n, student, id);
                int status = n.statuses.getOrDefault(copy, 0);
                if (!(student ? n.students : n.staff).contains(id) || status == 4) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("NoticeTransactionId", copy);
                o.addProperty("UserId", String.valueOf(n.senderId));
                o.addProperty("Title", n.title);
                o.addProperty("Message", n.message);
                o.addProperty("ImgUrl", n.fileName != null && n.fileName.matches("(?i).*\\.(jpe?g|png)") ? n.filePath : "");
                o.addProperty("NoticeDate", n.noticeDate);
                o.addProperty("TransactionStatus", status);
                o.addProperty("FilePath", n.filePath);
                o.addProperty("FileName", n.fileName);
                list.add(o);
            }
        }
        // No list at all, rather than an empty one, makes the screen show its empty state.
        JsonObject o = Reply.base(false, list.size() == 0 ? "No notice found" : "", 0, null);
        if (list.size() > 0) {
            o.add("NoticeList", list);
        }
        return Reply.ok(o);
    }

    /** notice/change: headers id (a copy's NoticeTransactionId), Type (the new status; 4 removes it from the list). */
    static Reply change(Store store, Request request) {
        String id = request.header("id");
        int type = request.intHeader("Type");
        if (id == null || !store.setNoticeStatus(id, type)) {
            return Reply.error(404, "No such notice");
        }
        return Reply.done("Notice updated", 0);
    }

    /** Notice/getFacultyList -> FacultyListResponse of the school's faculty. */
    static Reply facultyList(Store store, Request request) {
        JsonArray list = new JsonArray();
        for (Store.User u : store.usersOfType(2)) {
            JsonObject o = new JsonObject();
            o.addProperty("FacultyId", u.regId);
            o.addProperty("FacultyName", u.name);
            list.add(o);
        }
        JsonObject o = Reply.base(false, "", 0, null);
        o.add("FacultyList", list);
        return Reply.ok(o);
    }

    /** notice/sendTwo: parts SchoolId, UserId, Title, Message, ClassId (a DivId), NotifyType (1 all, 2 faculty, 3 all students, 4 one division), optional file. */
    static Reply sendSchoolNotice(Store store, Request request) {
        synchronized (store) {
            if (!String.valueOf(store.school().schoolId).equals(request.part("SchoolId"))) {
                return Reply.error(404, "School not found");
            }
            Set<Integer> students = new LinkedHashSet<>();
            Set<Integer> staff = new LinkedHashSet<>();
            String type = String.valueOf(request.part("NotifyType"));
            if (type.equals("1")) {
                addUsers(store, staff, 1);
            }
            if (type.equals("1") || type.equals("2")) {
                addUsers(store, staff, 2);
            }
            if (type.equals("1") || type.equals("3")) {
                addStudents(store, students, null);
            }
            if (type.equals("4")) {
                addStudents(store, students, ids(request.part("ClassId")));
            }
            return send(store, request, request.part("Title"), request.part("Message"), students, staff, null);
        }
    }

    /** Notice/sendNotificationTwoFaculty: headers SchoolId, FacultyId and ClassId (comma lists of RegIds and DivIds), Title, Message, NotifyType (1 both, 2 faculty, 4 classes); optional file. */
    static Reply sendToFacultyAndClasses(Store store, Request request) {
        synchronized (store) {
            if (store.school().schoolId != request.intHeader("SchoolId")) {
                return Reply.error(404, "School not found");
            }
            Set<Integer> students = new LinkedHashSet<>();
            Set<Integer> staff = new LinkedHashSet<>();
            int type = request.intHeader("NotifyType");
            if (type == 1 || type == 2) {
                for (int regId : ids(request.header("FacultyId"))) {
                    if (store.faculty(regId) != null) {
                        staff.add(regId);
                    }
                }
            }
            if (type == 1 || type == 4) {
                addStudents(store, students, ids(request.header("ClassId")));
            }
            return send(store, request, request.header("Title"), request.header("Message"), students, staff, null);
        }
    }

    /** notice/sSend: header message = {societyId, SchoolId (0 every school), RegId, title, message, toWhom (1 all, 2 faculty, 3 students)}, header file = the attachment's name, part uploaded_file. */
    static Reply sendSocietyNotice(Store store, Request request) {
        JsonObject m;
        try {
            m = Store.GSON.fromJson(String.valueOf(request.header("message")), JsonObject.class);
        } catch (RuntimeException e) {
            return Reply.error(400, "message is not JSON");
        }
        if (m == null || !m.has("SchoolId") || !m.has("toWhom")) {
            return Reply.error(400, "message is missing");
        }
        synchronized (store) {
            Store.School school = store.school();
            int schoolId = m.get("SchoolId").getAsInt();
            if (!m.has("societyId") || m.get("societyId").getAsInt() != school.societyId
                    || (schoolId != 0 && schoolId != school.schoolId)) {
                return Reply.error(404, "School not found");
            }
            Set<Integer> students = new LinkedHashSet<>();
            Set<Integer> staff = new LinkedHashSet<>();
            int toWhom = m.get("toWhom").getAsInt();
            if (toWhom == 1) {
                addUsers(store, staff, 1);
            }
            if (toWhom == 1 || toWhom == 2) {
                addUsers(store, staff, 2);
            }
            if (toWhom == 1 || toWhom == 3) {
                addStudents(store, students, null);
            }
            return send(store, request, text(m, "title"), text(m, "message"), students, staff, request.header("file"));
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** "201, 202" -> [201, 202]; null or blank -> []. */
    private static Set<Integer> ids(String list) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (String id : String.valueOf(list).split(",")) {
            if (id.trim().matches("\\d+")) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    private static void addUsers(Store store, Set<Integer> staff, int uaType) {
        for (Store.User u : store.usersOfType(uaType)) {
            staff.add(u.regId);
        }
    }

    /** The students of the given divisions, or of every division when divIds is null. */
    private static void addStudents(Store store, Set<Integer> students, Set<Integer> divIds) {
        for (Store.Student s : store.data().students) {
            if (divIds == null || divIds.contains(s.divId)) {
                students.add(s.regId);
            }
        }
    }

    /** Stores the notice for its addressees and the sender (when staff), with the request's file if any. */
    private static Reply send(Store store, Request request, String title, String message, Set<Integer> students,
            Set<Integer> staff, String fileName) {
        if (title == null || title.trim().isEmpty() || message == null || message.trim().isEmpty()) {
            return Reply.error(400, "Title and message are needed");
        }
        if (students.isEmpty() && staff.isEmpty()) {
            return Reply.error(400, "Choose who receives the notice");
        }
        Store.Notice n = new Store.Notice();
        n.senderId = request.userId();
        n.title = title.trim();
        n.message = message.trim();
        n.noticeDate = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        if (!request.files().isEmpty()) {
            Request.FilePart file = request.files().get(0);
            n.fileName = fileName != null ? fileName : file.fileName;
            n.filePath = saveFile(store, request, n.fileName, file.bytes);
        }
        n.students.addAll(students);
        n.staff.addAll(staff);
        int uaType = request.uaType();
        if ((uaType == 1 || uaType == 2) && !n.staff.contains(n.senderId)) {
            n.staff.add(n.senderId);
        }
        return Reply.done("Notice sent successfully", store.addNotice(n));
    }

    /** Keeps an uploaded file; returns the address it is downloaded from. */
    static String saveFile(Store store, Request request, String fileName, byte[] bytes) {
        return "http://" + request.host() + "/files?name="
                + URLEncoder.encode(store.saveFile(fileName, bytes), StandardCharsets.UTF_8);
    }
}
