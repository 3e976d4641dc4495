// School server stand-in: teachers' remarks about students, the admin's approval and the parent's list (StudentRemarks/*, StudentRemark/getRemark).
package server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Request.text;

final class RemarkApi {
    private RemarkApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("POST StudentRemarks/sendRemark", RemarkApi::send);
        routes.put("POST StudentRemarks/getStudentRemarksData", RemarkApi::classRemarks);
        routes.put("POST StudentRemarks/approveRemark", RemarkApi::approve);
        routes.put("GET StudentRemark/getRemark", RemarkApi::studentRemarks);
    }

    private static int number(String value, String name) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            throw new Request.BadRequest(name + " must be a number");
        }
    }

    /** StudentRemarks/sendRemark: JSON StudentSubmitRequest {StudentList [{StudentId}], CollegeId, UserId, Remark}. */
    static Reply send(Store store, Request request) {
        JsonObject r = request.json().getAsJsonObject();
        String remark = text(r, "Remark");
        int facultyRegId = number(text(r, "UserId"), "UserId");
        synchronized (store) {
            if (store.faculty(facultyRegId) == null) {
                return Reply.error(403, "Only teachers send remarks");
            }
            if (remark.isEmpty() || !r.has("StudentList") || r.getAsJsonArray("StudentList").size() == 0) {
                return Reply.error(400, "A remark needs its text and at least one student");
            }
            for (JsonElement e : r.getAsJsonArray("StudentList")) {
                if (store.student(number(text(e.getAsJsonObject(), "StudentId"), "StudentId")) == null) {
                    return Reply.error(404, "No such student");
                }
            }
            for (JsonElement e : r.getAsJsonArray("StudentList")) {
                Store.Remark m = new Store.Remark();
                m.regId = number(text(e.getAsJsonObject(), "StudentId"), "StudentId");
                m.facultyRegId = facultyRegId;
                m.text = remark;
                m.date = LocalDate.now().toString();
                store.addRemark(m);
            }
            return Reply.done("Remark sent; parents see it once it is approved", r.getAsJsonArray("StudentList").size());
        }
    }

    /** StudentRemarks/getStudentRemarksData: header CourseId (the class), form CollegeId -> List of StudentRemark. */
    static Reply classRemarks(Store store, Request request) {
        int classId = request.intHeader("CourseId");
        JsonArray list = new JsonArray();
        synchronized (store) {
            if (number(request.form("CollegeId"), "CollegeId") != store.school().schoolId) {
                return Reply.error(404, "School not found");
            }
            for (Store.Remark m : store.remarks()) {
                Store.Student s = store.student(m.regId);
                if (s.classId == classId) {
                    JsonObject o = new JsonObject();
                    o.addProperty("StudentRemarkId", String.valueOf(m.id));
                    o.addProperty("Studentname", s.firstName + " " + s.lastName);
                    o.addProperty("Remark", m.text);
                    o.addProperty("IsApproved", m.approved);
                    list.add(o);
                }
            }
        }
        return Reply.ok(list);
    }

    /** StudentRemarks/approveRemark: JSON RemarkRequest {remark [{StudentRemarkId}], UserId, CourseId, CollegeId}; admins only. */
    static Reply approve(Store store, Request request) {
        JsonObject r = request.json().getAsJsonObject();
        int userId = number(text(r, "UserId"), "UserId");
        synchronized (store) {
            if (store.userByAppId(1, userId) == null && store.userByAppId(4, userId) == null) {
                return Reply.error(403, "Only the school's admin approves remarks");
            }
            int approved = 0;
            for (JsonElement e : r.getAsJsonArray("remark")) {
                int id = number(text(e.getAsJsonObject(), "StudentRemarkId"), "StudentRemarkId");
                for (Store.Remark m : store.remarks()) {
                    if (m.id == id && !m.approved) {
                        m.approved = true;
                        approved++;
                    }
                }
            }
            return Reply.done(approved + (approved == 1 ? " remark approved" : " remarks approved"), approved);
        }
    }

    /** StudentRemark/getRemark?schoolid&studentid (RegId) -> StudentRemarkResponse of the student's approved remarks. */
    static Reply studentRemarks(Store store, Request request) {
        int regId = number(request.query("studentid"), "studentid");
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (Store.Remark m : store.remarks()) {
                if (m.regId == regId && m.approved) {
                    JsonObject o = new JsonObject();
                    o.addProperty("Remark", m.text);
                    o.addProperty("Discription", LocalDate.parse(m.date).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
                    o.addProperty("UserName", store.faculty(m.facultyRegId).name);
                    list.add(o);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("getStudentdataRemark", list);
        o.add("Status", Reply.base(false, "", 0, null));
        return Reply.ok(o);
    }
}
