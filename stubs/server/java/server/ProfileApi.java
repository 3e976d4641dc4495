// School server stand-in: profiles of students and faculty.
package server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ProfileApi {
    private ProfileApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("POST StudentInformation/StudentInfo", ProfileApi::studentInfo);
        routes.put("POST registration/editfaculty", ProfileApi::editFaculty);
        routes.put("POST registration/facultyV2", ProfileApi::saveFaculty);
        routes.put("POST registration/updatephoto", ProfileApi::updatePhoto);
        routes.put("POST base/city", ProfileApi::cities);
    }

    private static JsonObject item(String key, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("Key", key);
        o.addProperty("Type", "text");
        o.addProperty("Value", value == null ? "" : String.valueOf(value));
        return o;
    }

    /** The student that the app's studentId names: a student's RegId, or a child entry's UserId. */
    static Store.Student studentFor(Store store, int id) {
        Store.Student s = store.student(id);
        return s != null ? s : store.studentByUaId(id);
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

    /** yyyy-MM-dd as dd/MM/yyyy (the form the edit screen reads); null stays null. */
    private static String slashDate(String iso) {
        if (iso == null || iso.isEmpty()) {
            return null;
        }
        return LocalDate.parse(iso).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    /** registration/editfaculty: headers id (RegId), schoolid -> RegistrationData, or 404. */
    static Reply editFaculty(Store store, Request request) {
        int id = request.intHeader("id");
        int schoolId = request.intHeader("schoolid");
        synchronized (store) {
            Store.School school = store.school();
            Store.User u = store.faculty(id);
            if (school.schoolId != schoolId || u == null) {
                return Reply.error(404, "No such faculty");
            }
            JsonObject f = new JsonObject();
            f.addProperty("FacultyId", u.regId);
            f.addProperty("FacultyName", u.name);
            f.addProperty("MobileNumber", u.mobile);
            f.addProperty("EmailAddress", u.email);
            f.addProperty("Address", u.address);
            f.addProperty("DateOfBirth", slashDate(u.dateOfBirth));
            f.addProperty("DateOfJoining", slashDate(u.dateOfJoining));
            f.addProperty("Gender", u.gender);
            f.addProperty("CountryCode", u.countryCode);
            f.addProperty("SchoolId", school.schoolId);
            f.addProperty("SchoolName", school.schoolName);
            f.addProperty("SocietyId", school.societyId);
            f.addProperty("SocietyName", school.societyName);
            JsonObject o = new JsonObject();
            o.add("FacultyRegistration", f);
            JsonArray states = new JsonArray();
            for (Store.State st : store.data().states) {
                states.add(Store.GSON.toJsonTree(st));
            }
            JsonArray designations = new JsonArray();
            for (Store.Designation d : store.data().designations) {
                JsonObject o2 = Store.GSON.toJsonTree(d).getAsJsonObject();
                o2.addProperty("SchoolId", school.schoolId);
                designations.add(o2);
            }
            o.add("State", states);
            o.add("District", new JsonArray());
            o.add("City", cityList(store, states.size() == 0 ? 0 : store.data().states.get(0).stateId));
            o.add("Designation", designations);
            return Reply.ok(o);
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** registration/facultyV2: header info = FacultyProfile JSON (dates yyyy-MM-dd) -> BaseResponse; FacultyId 0 registers a new faculty member. */
    static Reply saveFaculty(Store store, Request request) {
        String info = request.header("info");
        JsonObject p;
        try {
            p = info == null ? null : Store.GSON.fromJson(info, JsonObject.class);
        } catch (RuntimeException e) {
            return Reply.error(400, "info is not JSON");
        }
        if (p == null || !p.has("FacultyId")) {
            return Reply.error(400, "info is missing");
        }
        String name = text(p, "FacultyName");
        if (name == null || name.trim().isEmpty()) {
            return Reply.error(400, "Name is missing");
        }
        String dob = text(p, "DateOfBirth");
        String doj = text(p, "DateOfJoining");
        try {
            for (String date : new String[] {dob, doj}) {
                if (date != null && !date.isEmpty()) {
                    LocalDate.parse(date);
                }
            }
        } catch (DateTimeParseException e) {
            return Reply.error(400, "Dates must be yyyy-MM-dd");
        }
        int id = p.get("FacultyId").getAsInt();
        if (id == 0) {
            return SignUpApi.registerFaculty(store, p, name, dob, doj);
        }
        synchronized (store) {
            if (!store.updateFaculty(id, name, text(p, "MobileNumber"), text(p, "EmailAddress"), text(p, "Address"),
                    dob == null || dob.isEmpty() ? null : dob, doj == null || doj.isEmpty() ? null : doj,
                    text(p, "Gender"), text(p, "CountryCode"))) {
                return Reply.error(404, "No such faculty");
            }
            return Reply.done("Profile updated successfully", id);
        }
    }

    /** registration/updatephoto: JSON body {type, id, photo}; type 2 is a faculty member's RegId -> UploadResponse. */
    static Reply updatePhoto(Store store, Request request) {
        JsonObject body = request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        String type = text(body, "type");
        String photo = text(body, "photo");
        int id;
        try {
            id = Integer.parseInt(String.valueOf(text(body, "id")).trim());
        } catch (NumberFormatException e) {
            return Reply.error(400, "id must be a number");
        }
        if (!"2".equals(type) || photo == null || photo.isEmpty()) {
            return Reply.error(400, "type 2 and a photo are needed");
        }
        synchronized (store) {
            Store.User u = store.faculty(id);
            if (u == null) {
                return Reply.error(404, "No such faculty");
            }
            u.photo = photo;
            JsonObject o = Reply.base(false, "Photo updated successfully", id, null);
            o.addProperty("Photos", photo);
            o.addProperty("RegId", String.valueOf(id));
            return Reply.ok(o);
        }
    }

    static JsonArray cityList(Store store, int stateId) {
        JsonArray list = new JsonArray();
        for (Store.City c : store.data().cities) {
            if (c.stateId == stateId) {
                list.add(Store.GSON.toJsonTree(c));
            }
        }
        return list;
    }

    /** base/city: header id (a StateId) -> LocationData {Cities}. */
    static Reply cities(Store store, Request request) {
        int stateId = request.intHeader("id");
        synchronized (store) {
            JsonObject o = new JsonObject();
            o.add("Cities", cityList(store, stateId));
            return Reply.ok(o);
        }
    }
}
