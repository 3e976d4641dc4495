// School server stand-in: profiles of students and faculty.
package server;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ProfileApi {
    private ProfileApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("POST StudentInformation/StudentInfo", ProfileApi::studentInfo);
    }

    private static JsonObject item(String key, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("Key", key);
        o.addProperty("Type", "text");
        o.addProperty("Value", value == null ? "" : String.valueOf(value));
        return o;
    }

    /**
     * The student that the app's studentId names: a student's RegId, or the UserId of a child
     * entry (a parent's UaId), which names that parent's first child.
     */
    static Store.Student studentFor(Store store, int id) {
        Store.Student s = store.student(id);
        Store.User parent = store.userByAppId(3, id);
        if (s == null && parent != null && !parent.children.isEmpty()) {
            s = store.student(parent.children.get(0));
        }
        return s;
    }

    private static Store.User parentOf(Store store, int regId) {
        for (Store.User u : store.usersOfType(3)) {
            if (u.children.contains(regId)) {
                return u;
            }
        }
        return null;
    }

    /** StudentInformation/StudentInfo: form studentId -> StudentInfoResponse, or 404. */
    static Reply studentInfo(Store store, Request request) {
        int id;
        try {
            id = Integer.parseInt(String.valueOf(request.form("studentId")).trim());
        } catch (NumberFormatException e) {
            return Reply.error(400, "studentId must be a number");
        }
        synchronized (store) {
            Store.Student s = studentFor(store, id);
            if (s == null) {
                return Reply.error(404, "No such student");
            }
            Store.Division d = store.division(s.divId);
            Store.User parent = parentOf(store, s.regId);
            JsonObject o = Reply.base(false, "", s.regId, null);
            JsonArray personal = new JsonArray();
            personal.add(item("Name", s.firstName + " " + s.lastName));
            personal.add(item("Gender", s.gender));
            personal.add(item("Class", store.schoolClass(s.classId).className));
            personal.add(item("Division", d == null ? null : d.divName));
            personal.add(item("Roll No", s.rollNo));
            o.add("StudentInfo", personal);
            JsonArray contact = new JsonArray();
            contact.add(item("Parent", parent == null ? null : parent.name));
            contact.add(item("Mobile", parent == null ? null : parent.mobile));
            contact.add(item("Email", parent == null ? null : parent.email));
            o.add("ContactInfo", contact);
            JsonArray postal = new JsonArray();
            postal.add(item("Address", s.address));
            o.add("PostalInfo", postal);
            return Reply.ok(o);
        }
    }
}
