// School server stand-in: messages between parents and teachers, and teachers' broadcasts to students (message/*).
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class MessageApi {
    private MessageApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("GET message/getTeachers", MessageApi::teachers);
        routes.put("POST message/getStudentForMessage", MessageApi::students);
        routes.put("GET message/getMessage", MessageApi::messages);
        routes.put("GET message/getBroadcastMessage", MessageApi::broadcasts);
        routes.put("GET message/getBroadcastMessageReceivers", MessageApi::receivers);
        routes.put("POST message/send", (store, request) -> send(store, request, 1));
        routes.put("POST message/sendBroadcast", (store, request) -> send(store, request, 2));
    }

    private static int intQuery(Request request, String name) {
        try {
            return Integer.parseInt(String.valueOf(request.query(name)).trim());
        } catch (NumberFormatException e) {
            throw new Request.BadRequest(name + " must be a number");
        }
    }

    /** MessageData with the given messages (model.value.Message2) and teachers. */
    private static Reply messageData(List<Store.Message> messages, JsonArray teachers) {
        JsonObject o = new JsonObject();
        o.add("Teachers", teachers);
        o.add("MessageDetail", Store.GSON.toJsonTree(messages));
        return Reply.ok(o);
    }

    /** message/getTeachers?divId&schoolId -> MessageData.Teachers: the division's class and subject teachers. */
    static Reply teachers(Store store, Request request) {
        int divId = intQuery(request, "divId");
        int schoolId = intQuery(request, "schoolId");
        Map<Integer, List<String>> subjects = new LinkedHashMap<>();
        JsonArray teachers = new JsonArray();
        synchronized (store) {
            if (schoolId == store.school().schoolId) {
                for (Store.ClassTeacher t : store.data().classTeachers) {
                    if (t.divId == divId) {
                        subjects.computeIfAbsent(t.facultyRegId, k -> new ArrayList<>()).add("Class teacher");
                    }
                }
                for (Store.SubjectTeacher t : store.data().subjectTeachers) {
                    if (t.divId == divId) {
                        subjects.computeIfAbsent(t.facultyRegId, k -> new ArrayList<>()).add(store.subject(t.subId).subName);
                    }
                }
            }
            for (Map.Entry<Integer, List<String>> e : subjects.entrySet()) {
                Store.User u = store.faculty(e.getKey());
                JsonObject o = new JsonObject();
                o.addProperty("TeacherId", u.regId);
                o.addProperty("FacultyName", u.name);
                o.addProperty("Photo", u.photo);
                o.addProperty("Subject", String.join(", ", e.getValue()));
                teachers.add(o);
            }
        }
        return messageData(new ArrayList<>(), teachers);
    }

    private static String genderDescription(String gender) {
        return "M".equals(gender) ? "MALE" : "F".equals(gender) ? "FEMALE" : "OTHER";
    }

    /** message/getStudentForMessage: headers school, class, div -> List of StudentInfo (Id is the RegId). */
    static Reply students(Store store, Request request) {
        int schoolId = request.intHeader("school");
        int classId = request.intHeader("class");
        int divId = request.intHeader("div");
        JsonArray list = new JsonArray();
        synchronized (store) {
            Store.Division d = store.division(divId);
            if (schoolId != store.school().schoolId || d == null || d.classId != classId) {
                return Reply.ok(list);
            }
            for (Store.Student s : store.data().students) {
                if (s.divId != divId) {
                    continue;
                }
                Store.User parent = null;
                for (Store.User u : store.usersOfType(3)) {
                    parent = u.children.contains(s.regId) ? u : parent;
                }
                JsonObject o = new JsonObject();
                o.addProperty("Id", s.regId);
                o.addProperty("RegId", s.regId);
                o.addProperty("FirstName", s.firstName);
                o.addProperty("LastName", s.lastName);
                o.addProperty("GenderDescription", genderDescription(s.gender));
                o.addProperty("MobileNo", parent == null ? null : parent.mobile);
                o.addProperty("ClassId", s.classId);
                o.addProperty("DivId", s.divId);
                o.addProperty("ClassName", store.schoolClass(s.classId).className);
                o.addProperty("DivName", d.divName);
                o.addProperty("SchoolId", schoolId);
                o.addProperty("SPhoto", s.photo);
                list.add(o);
            }
        }
        return Reply.ok(list);
    }

    /**
     * message/getMessage?userId&toId: with toId 0 the user's conversations (the latest message of
     * each, newest first), otherwise the conversation between the two, oldest first.
     */
    static Reply messages(Store store, Request request) {
        int userId = intQuery(request, "userId");
        int toId = intQuery(request, "toId");
        List<Store.Message> list = new ArrayList<>();
        List<Integer> others = new ArrayList<>();
        List<Store.Message> all = store.messages();
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Message m = all.get(i);
            int other = m.fromId == userId ? m.toId : m.toId == userId ? m.fromId : 0;
            if (m.messageType != 1 || other == 0) {
                continue;
            }
            if (toId == 0 && !others.contains(other)) {
                others.add(other);
                list.add(m);
            } else if (toId == other) {
                list.add(0, m);
            }
        }
        return messageData(list, null);
    }

    /** message/getBroadcastMessage?UserId&UserType: a student's (type 3) received broadcasts, otherwise the sender's, newest first. */
    static Reply broadcasts(Store store, Request request) {
        int userId = intQuery(request, "UserId");
        int userType = intQuery(request, "UserType");
        List<Store.Message> list = new ArrayList<>();
        for (Store.Message m : store.messages()) {
            if (m.messageType == 2 && (userType == 3 ? m.receivers.contains(userId) : m.fromId == userId)) {
                list.add(0, m);
            }
        }
        return messageData(list, null);
    }

    /** message/getBroadcastMessageReceivers?messageId -> MessageData.MessageDetail: one entry (name, photo) per receiver. */
    static Reply receivers(Store store, Request request) {
        int messageId = intQuery(request, "messageId");
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (Store.Message m : store.messages()) {
                if (m.id != messageId || m.messageType != 2) {
                    continue;
                }
                for (int regId : m.receivers) {
                    Store.Student s = store.student(regId);
                    JsonObject o = new JsonObject();
                    o.addProperty("Id", regId);
                    o.addProperty("FromName", s == null ? null : s.firstName + " " + s.lastName);
                    o.addProperty("Photo", s == null ? null : s.photo);
                    list.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("MessageDetail", list);
                return Reply.ok(o);
            }
        }
        return Reply.error(404, "No such message");
    }

    /**
     * message/send (type 1, to ToId) and message/sendBroadcast (type 2, to receivers): header
     * message = Message2 JSON, part UserId = its FromId, optional file part.
     */
    static Reply send(Store store, Request request, int type) {
        Store.Message m;
        try {
            m = Store.GSON.fromJson(String.valueOf(request.header("message")), Store.Message.class);
        } catch (RuntimeException e) {
            return Reply.error(400, "message is not JSON");
        }
        if (m == null || !String.valueOf(m.fromId).equals(request.part("UserId"))) {
            return Reply.error(400, "The sender is missing");
        }
        boolean addressed = type == 1 ? m.toId != 0 : m.receivers != null && !m.receivers.isEmpty();
        if (!addressed) {
            return Reply.error(400, "Choose who receives the message");
        }
        m.messageText = m.messageText == null ? "" : m.messageText;
        if (m.messageText.trim().isEmpty() && request.files().isEmpty()) {
            return Reply.error(400, "Write a message");
        }
        m.messageType = type;
        // Without a file the path is the files address with no name, as the screens expect.
        m.fileName = "";
        m.filePath = "http://" + request.host() + "/files?name=";
        if (!request.files().isEmpty()) {
            Request.FilePart file = request.files().get(0);
            m.fileName = file.fileName;
            m.filePath = NoticeApi.saveFile(store, request, file.fileName, file.bytes);
        }
        if (m.dateTime == null) {
            m.dateTime = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a").format(new Date());
        }
        return Reply.done("Message sent", store.addMessage(m));
    }
}
