// School server stand-in: the admin's school set-up: media, classes, divisions, subjects, faculty, allotments, week off.
package server;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ConfigApi {
    private ConfigApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("POST config/get", ConfigApi::get);
        routes.put("POST config/configureV2", ConfigApi::configure);
        routes.put("POST config/configure_medium", ConfigApi::medium);
        routes.put("GET WeekOff/getWeekOff", ConfigApi::weekOff);
        routes.put("GET WeekOff/insertWeeklyOff", ConfigApi::saveWeekOff);
        routes.put("GET WeekOff/lock", ConfigApi::lockWeekOff);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : null;
    }

    private static int number(JsonObject o, String key) {
        String value = text(o, key);
        try {
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Request.BadRequest(key + " must be a number");
        }
    }

    private static JsonObject object(String json, String name) {
        try {
            JsonElement e = json == null ? null : Store.GSON.fromJson(json, JsonElement.class);
            if (e != null && e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // answered below
        }
        throw new Request.BadRequest(name + " is not a JSON object");
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> items = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                items.add(e.getAsJsonObject());
            }
        }
        return items;
    }

    private static void requireSchool(Store store, int schoolId) {
        if (schoolId != store.school().schoolId) {
            throw new Request.BadRequest("No such school " + schoolId);
        }
    }

    // ---- what the screens show (config/get and the echoes of configureV2) ----

    /** How the set-up screens name a division, e.g. "Class 1- A" (SectionConfigurationFragment checks this form). */
    static String label(Store store, Store.Division d) {
        return store.schoolClass(d.classId).className + "- " + d.divName;
    }

    private static String mediumName(Store store, int mediumId) {
        for (Store.Medium m : store.data().mediums) {
            if (m.mediumId == mediumId) {
                return m.mediumName;
            }
        }
        return "";
    }

    private static JsonObject division(Store store, Store.Division d, boolean configured) {
        JsonObject o = new JsonObject();
        o.addProperty("ClassId", d.classId);
        o.addProperty("ClassName", store.schoolClass(d.classId).className);
        o.addProperty("DivId", configured ? d.divId : 0);
        o.addProperty("DivName", label(store, d));
        o.addProperty("Status", configured);
        o.addProperty("MediumId", d.mediumId);
        o.addProperty("MediumName", mediumName(store, d.mediumId));
        o.addProperty("IsMedium", store.data().mediums.size() > 1);
        return o;
    }

    private static JsonObject subject(Store store, Store.Subject s, boolean configured) {
        JsonObject o = new JsonObject();
        o.addProperty("SubId", configured ? s.subId : 0);
        o.addProperty("SubCode", s.subCode);
        o.addProperty("SubName", s.subName);
        o.addProperty("MediumId", s.mediumId);
        o.addProperty("MediumName", mediumName(store, s.mediumId));
        o.addProperty("Status", configured);
        o.addProperty("ClassId", String.valueOf(s.classId));
        o.addProperty("ClassName", store.schoolClass(s.classId).className);
        o.addProperty("SubjectType", s.subjectType);
        o.addProperty("IsCompulsory", s.compulsory);
        return o;
    }

    private static JsonObject faculty(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("FacultyId", u.regId);
        o.addProperty("FacultyName", u.name);
        o.addProperty("ActiveStatus", !u.inactive);
        return o;
    }

    private static String name(Store store, int regId) {
        Store.User u = store.faculty(regId);
        return u == null ? null : u.name;
    }

    private static JsonObject classTeacher(Store store, Store.ClassTeacher t, int status) {
        Store.Division d = store.division(t.divId);
        JsonObject o = new JsonObject();
        o.addProperty("AllottedId", t.divId);
        o.addProperty("FacultyId", t.facultyRegId);
        o.addProperty("ClassId", d.classId);
        o.addProperty("DivId", d.divId);
        o.addProperty("FacultyName", name(store, t.facultyRegId));
        o.addProperty("ClassName", store.schoolClass(d.classId).className);
        o.addProperty("DivName", label(store, d));
        o.addProperty("Status", status);
        o.addProperty("SecondaryFacultyId", String.valueOf(t.secondaryFacultyRegId));
        o.addProperty("SecondaryFacultyName", name(store, t.secondaryFacultyRegId));
        return o;
    }

    private static JsonObject subjectTeacher(Store store, Store.SubjectTeacher t, int status) {
        Store.Division d = store.division(t.divId);
        Store.Subject s = store.subject(t.subId);
        JsonObject o = new JsonObject();
        o.addProperty("TcsId", t.tcsId);
        o.addProperty("FacultyId", t.facultyRegId);
        o.addProperty("ClassId", d.classId);
        o.addProperty("DivId", d.divId);
        o.addProperty("SubId", s.subId);
        o.addProperty("FacultyName", name(store, t.facultyRegId));
        o.addProperty("ClassName", store.schoolClass(d.classId).className);
        o.addProperty("DivName", label(store, d));
        o.addProperty("SubName", s.subName);
        o.addProperty("Status", status);
        o.addProperty("mediumId", s.mediumId);
        return o;
    }

    private static boolean teachesASubject(Store store, int regId) {
        for (Store.SubjectTeacher t : store.data().subjectTeachers) {
            if (t.facultyRegId == regId) {
                return true;
            }
        }
        return false;
    }

    /** A TeacherAllotment with the school id and the configuration status after a change. */
    private static JsonObject answer(Store store, String message, int id) {
        JsonObject o = Reply.base(false, message, id, null);
        o.addProperty("SchoolId", store.school().schoolId);
        o.add("ConfigStatus", LoginApi.configStatus(store));
        return o;
    }

    /**
     * config/get: header id (the school) -> TeacherAllotment with every list the set-up screens read:
     * configured divisions and subjects (Status true) and the ones offered but not configured yet.
     * SecondaryTeacher lists the active faculty without a subject (the app drops a faculty member
     * from it once a subject is allotted).
     */
    static Reply get(Store store, Request request) {
        int schoolId = request.intHeader("id");
        synchronized (store) {
            requireSchool(store, schoolId);
            Store.Data data = store.data();
            JsonObject o = answer(store, "", schoolId);
            o.add("SubjectType", Store.GSON.toJsonTree(data.subjectTypes));
            o.add("Section", Store.GSON.toJsonTree(data.sections));
            JsonArray classes = new JsonArray();
            for (Store.SchoolClass c : data.classes) {
                JsonObject item = Store.GSON.toJsonTree(c).getAsJsonObject();
                item.addProperty("SchoolId", schoolId);
                classes.add(item);
            }
            o.add("Class", classes);
            JsonArray divisions = new JsonArray();
            for (Store.Division d : data.divisions) {
                divisions.add(division(store, d, true));
            }
            for (Store.Division d : data.divisionOffers) {
                divisions.add(division(store, d, false));
            }
            o.add("ClassDivision", divisions);
            JsonArray subjects = new JsonArray();
            for (Store.Subject s : data.subjects) {
                subjects.add(subject(store, s, true));
            }
            for (Store.Subject s : data.subjectOffers) {
                subjects.add(subject(store, s, false));
            }
            o.add("Subject", subjects);
            JsonArray faculty = new JsonArray();
            JsonArray secondary = new JsonArray();
            for (Store.User u : store.usersOfType(2)) {
                faculty.add(faculty(u));
                if (!u.inactive && !teachesASubject(store, u.regId)) {
                    secondary.add(faculty(u));
                }
            }
            o.add("Faculty", faculty);
            o.add("SecondaryTeacher", secondary);
            JsonArray classTeachers = new JsonArray();
            for (Store.ClassTeacher t : data.classTeachers) {
                classTeachers.add(classTeacher(store, t, 1));
            }
            o.add("AllottedClass", classTeachers);
            JsonArray subjectTeachers = new JsonArray();
            for (Store.SubjectTeacher t : data.subjectTeachers) {
                subjectTeachers.add(subjectTeacher(store, t, 1));
            }
            o.add("AllottedSubject", subjectTeachers);
            return Reply.ok(o);
        }
    }

    /** config/configureV2: headers id (a ConfigType code) and value (its JSON). */
    static Reply configure(Store store, Request request) {
        int type = request.intHeader("id");
        JsonObject value = object(request.header("value"), "value");
        synchronized (store) {
            requireSchool(store, number(value, "SchoolId"));
            switch (type) {
                case 1: return addClass(store, value);
                case 2: return value.has("ClassDivision") ? configureDivisions(store, value) : addDivision(store, value);
                case 3: return configureSubjects(store, value);
                case 4: return facultyStatus(store, value);
                case 5: return subjectTeachers(store, value);
                case 6: return classTeachers(store, value);
                default: return Reply.error(400, "Unknown configuration " + type);
            }
        }
    }

    /** 1: SchoolClass {ClassName} -> BaseResponse with the new ClassId. */
    private static Reply addClass(Store store, JsonObject value) {
        String name = text(value, "ClassName");
        if (name == null || name.isEmpty()) {
            return Reply.error(400, "Class name is missing");
        }
        int id = 0;
        for (Store.SchoolClass c : store.data().classes) {
            if (c.className.equalsIgnoreCase(name)) {
                return Reply.error(409, "Class already exists");
            }
            id = Math.max(id, c.classId);
        }
        Store.SchoolClass c = new Store.SchoolClass();
        c.classId = id + 1;
        c.className = name;
        store.data().classes.add(c);
        return Reply.ok(answer(store, "Class added successfully", c.classId));
    }

    private static Store.Division findDivision(List<Store.Division> divisions, int classId, String name) {
        for (Store.Division d : divisions) {
            if (d.classId == classId && d.divName.equalsIgnoreCase(name)) {
                return d;
            }
        }
        return null;
    }

    /** Configures the division (a new one, or one offered), or returns the one that exists. */
    private static Store.Division saveDivision(Store store, int classId, String name, int mediumId) {
        Store.SchoolClass c = store.schoolClass(classId);
        if (c == null) {
            throw new Request.BadRequest("No such class " + classId);
        }
        if (name.startsWith(c.className + "- ")) {
            name = name.substring(c.className.length() + 2);
        }
        if (name.isEmpty()) {
            throw new Request.BadRequest("Division name is missing");
        }
        Store.Division d = findDivision(store.data().divisions, classId, name);
        if (d == null) {
            Store.Division offer = findDivision(store.data().divisionOffers, classId, name);
            store.data().divisionOffers.remove(offer);
            int id = 0;
            for (Store.Division other : store.data().divisions) {
                id = Math.max(id, other.divId);
            }
            d = new Store.Division();
            d.divId = id + 1;
            d.classId = classId;
            d.divName = name;
            d.mediumId = mediumId;
            store.data().divisions.add(d);
        }
        return d;
    }

    /** 2 from the division screen: TeacherAllotment {ClassDivision} -> the configured divisions. */
    private static Reply configureDivisions(Store store, JsonObject value) {
        JsonArray saved = new JsonArray();
        int last = 0;
        for (JsonObject item : list(value, "ClassDivision")) {
            Store.Division d = saveDivision(store, number(item, "ClassId"), String.valueOf(text(item, "DivName")),
                    number(item, "MediumId"));
            saved.add(division(store, d, true));
            last = d.divId;
        }
        JsonObject o = answer(store, "Division configured successfully", last);
        o.add("ClassDivision", saved);
        return Reply.ok(o);
    }

    /** 2 from the section dialog: ClassDivision2 {ClassId, DivName} -> BaseResponse with the new DivId. */
    private static Reply addDivision(Store store, JsonObject value) {
        int classId = number(value, "ClassId");
        String name = String.valueOf(text(value, "DivName"));
        if (findDivision(store.data().divisions, classId, name) != null) {
            return Reply.error(409, "Division already exists");
        }
        return Reply.ok(answer(store, "Division added successfully", saveDivision(store, classId, name, 0).divId));
    }

    /**
     * 3: TeacherAllotment {Subject}. An entry with a ClassId is a new subject of that class (its
     * code and name unique there); one without is a subject offered to a class, found by code and name.
     */
    private static Reply configureSubjects(Store store, JsonObject value) {
        Store.Data data = store.data();
        JsonArray saved = new JsonArray();
        for (JsonObject item : list(value, "Subject")) {
            String code = text(item, "SubCode");
            String name = text(item, "SubName");
            if (code == null || code.isEmpty() || name == null || name.isEmpty()) {
                return Reply.error(400, "Subject code and name are needed");
            }
            int classId = number(item, "ClassId");
            Store.Subject s = null;
            for (Store.Subject other : data.subjects) {
                boolean sameClass = classId == 0 || other.classId == classId;
                if (sameClass && classId != 0 && (other.subCode.equalsIgnoreCase(code) || other.subName.equalsIgnoreCase(name))) {
                    return Reply.error(409, "Subject already exists in this class");
                }
                if (sameClass && other.subCode.equalsIgnoreCase(code) && other.subName.equalsIgnoreCase(name)) {
                    s = other;
                }
            }
            for (Iterator<Store.Subject> it = data.subjectOffers.iterator(); s == null && it.hasNext();) {
                Store.Subject offer = it.next();
                if ((classId == 0 || offer.classId == classId) && offer.subCode.equalsIgnoreCase(code)
                        && offer.subName.equalsIgnoreCase(name)) {
                    it.remove();
                    s = offer;
                    data.subjects.add(s);
                }
            }
            if (s == null && classId == 0) {
                return Reply.error(404, "No such subject: " + name);
            }
            if (s == null) {
                if (store.schoolClass(classId) == null) {
                    return Reply.error(404, "No such class " + classId);
                }
                s = new Store.Subject();
                s.subCode = code;
                s.subName = name;
                s.classId = classId;
                s.mediumId = number(item, "MediumId");
                s.subjectType = text(item, "SubjectType");
                s.compulsory = item.has("IsCompulsory") && item.get("IsCompulsory").getAsBoolean();
                data.subjects.add(s);
            }
            if (s.subId == 0) {
                for (Store.Subject other : data.subjects) {
                    s.subId = Math.max(s.subId, other.subId + 1);
                }
            }
            saved.add(subject(store, s, true));
        }
        JsonObject o = answer(store, "Subject configured successfully", 0);
        o.add("Subject", saved);
        return Reply.ok(o);
    }

    /** 4: TeacherAllotment {FacultyStatus {Id (RegId), FacultyState 1 active / 0 inactive}}. */
    private static Reply facultyStatus(Store store, JsonObject value) {
        JsonObject status = value.has("FacultyStatus") && value.get("FacultyStatus").isJsonObject()
                ? value.getAsJsonObject("FacultyStatus") : new JsonObject();
        Store.User u = store.faculty(number(status, "Id"));
        if (u == null) {
            return Reply.error(404, "No such faculty");
        }
        u.inactive = number(status, "FacultyState") != 1;
        JsonObject echo = new JsonObject();
        echo.addProperty("Id", u.regId);
        echo.addProperty("UpdateStatus", true);
        echo.addProperty("FacultyState", u.inactive ? 0 : 1);
        JsonObject o = answer(store, "Faculty status changed", u.regId);
        o.add("FacultyStatus", echo);
        return Reply.ok(o);
    }

    /** 5: TeacherAllotment {AllottedSubject}: TcsId 0 allots, any other TcsId takes that allotment back. */
    private static Reply subjectTeachers(Store store, JsonObject value) {
        List<Store.SubjectTeacher> all = store.data().subjectTeachers;
        JsonArray saved = new JsonArray();
        for (JsonObject item : list(value, "AllottedSubject")) {
            int tcsId = number(item, "TcsId");
            if (tcsId != 0) {
                for (Iterator<Store.SubjectTeacher> it = all.iterator(); it.hasNext();) {
                    Store.SubjectTeacher t = it.next();
                    if (t.tcsId == tcsId) {
                        it.remove();
                        saved.add(subjectTeacher(store, t, 0));
                    }
                }
                continue;
            }
            Store.SubjectTeacher t = new Store.SubjectTeacher();
            t.facultyRegId = number(item, "FacultyId");
            t.divId = number(item, "DivId");
            t.subId = number(item, "SubId");
            if (store.faculty(t.facultyRegId) == null || store.division(t.divId) == null || store.subject(t.subId) == null) {
                return Reply.error(404, "No such teacher, division or subject");
            }
            for (Store.SubjectTeacher other : all) {
                t.tcsId = Math.max(t.tcsId, other.tcsId + 1);
            }
            all.add(t);
            saved.add(subjectTeacher(store, t, 1));
        }
        JsonObject o = answer(store, "Subject teachers allotted", 0);
        o.add("AllottedSubject", saved);
        return Reply.ok(o);
    }

    /**
     * 6: TeacherAllotment {AllottedClass}: AllottedId 0 makes FacultyId the class teacher of DivId
     * (SecondaryFacultyId the second teacher, "0" none); any other AllottedId (a DivId) takes it back.
     */
    private static Reply classTeachers(Store store, JsonObject value) {
        List<Store.ClassTeacher> all = store.data().classTeachers;
        JsonArray saved = new JsonArray();
        for (JsonObject item : list(value, "AllottedClass")) {
            int allottedId = number(item, "AllottedId");
            int divId = allottedId != 0 ? allottedId : number(item, "DivId");
            for (Iterator<Store.ClassTeacher> it = all.iterator(); it.hasNext();) {
                Store.ClassTeacher t = it.next();
                if (t.divId == divId) {
                    it.remove();
                    saved.add(classTeacher(store, t, 0));
                }
            }
            if (allottedId != 0) {
                continue;
            }
            Store.ClassTeacher t = new Store.ClassTeacher();
            t.divId = divId;
            t.facultyRegId = number(item, "FacultyId");
            t.secondaryFacultyRegId = number(item, "SecondaryFacultyId");
            if (store.division(divId) == null || store.faculty(t.facultyRegId) == null) {
                return Reply.error(404, "No such division or teacher");
            }
            all.add(t);
            saved.add(classTeacher(store, t, 1));
        }
        JsonObject o = answer(store, "Class teachers allotted", 0);
        o.add("AllottedClass", saved);
        return Reply.ok(o);
    }

    // ---- media ----

    /** config/configure_medium: headers mediumName ("" only lists), schoolId -> MediumResponse. */
    static Reply medium(Store store, Request request) {
        String name = request.header("mediumName");
        synchronized (store) {
            requireSchool(store, request.intHeader("schoolId"));
            List<Store.Medium> mediums = store.data().mediums;
            String message = "";
            if (name != null && !name.trim().isEmpty()) {
                int id = 0;
                for (Store.Medium m : mediums) {
                    if (m.mediumName.equalsIgnoreCase(name.trim())) {
                        JsonObject o = LoginApi.medium(store);
                        o.addProperty("IsError", true);
                        o.addProperty("Message", "Medium already exists");
                        return new Reply(409, o.toString());
                    }
                    id = Math.max(id, m.mediumId);
                }
                Store.Medium m = new Store.Medium();
                m.mediumId = id + 1;
                m.mediumName = name.trim();
                mediums.add(m);
                message = "Medium added successfully";
            }
            JsonObject o = LoginApi.medium(store);
            o.addProperty("Message", message);
            return Reply.ok(o);
        }
    }

    // ---- week off ----

    private static void requireSession(Store store, Request request) {
        try {
            requireSchool(store, Integer.parseInt(String.valueOf(request.query("schoolId"))));
            if (Integer.parseInt(String.valueOf(request.query("sessionId"))) != store.school().currentSessionId) {
                throw new Request.BadRequest("No such session");
            }
        } catch (NumberFormatException e) {
            throw new Request.BadRequest("schoolId and sessionId must be numbers");
        }
    }

    /** WeekOff/getWeekOff?schoolId&sessionId -> WeekOffResponse, one WeekConfig a day from Sunday. */
    static Reply weekOff(Store store, Request request) {
        synchronized (store) {
            requireSession(store, request);
            int state = store.weekOffState();
            JsonArray days = new JsonArray();
            for (int dayNo = 1; dayNo <= 7; dayNo++) {
                List<Integer> weeks = new ArrayList<>();
                for (Store.WeekDay d : store.data().weeklyOff) {
                    if (d.dayNo == dayNo) {
                        weeks = d.weeks;
                    }
                }
                JsonObject day = new JsonObject();
                day.addProperty("DAYNAME", DayOfWeek.SUNDAY.plus(dayNo - 1).getDisplayName(TextStyle.FULL, Locale.ENGLISH));
                for (int week = 1; week <= 4; week++) {
                    day.addProperty("WEEK" + week, weeks.contains(week));
                }
                day.addProperty("DAYNO", dayNo);
                day.addProperty("WEEKLYOFF", weeks.isEmpty() ? 0 : 1);
                day.addProperty("FirstDayOfWeek", 1);
                day.addProperty("LOCK", state == 1);
                day.addProperty("SCHOOLID", store.school().schoolId);
                day.addProperty("ACTIVEDAYNO", !weeks.isEmpty());
                days.add(day);
            }
            JsonObject o = Reply.base(false, "", 0, null);
            o.addProperty("SchoolId", store.school().schoolId);
            o.addProperty("SessionId", store.school().currentSessionId);
            o.addProperty("IsLock", state);
            o.add("WeekOff", days);
            return Reply.ok(o);
        }
    }

    /** WeekOff/insertWeeklyOff: header WEEKOFF = the WeekOffResponse as edited; at most three days off. */
    static Reply saveWeekOff(Store store, Request request) {
        JsonObject value = object(request.header("WEEKOFF"), "WEEKOFF");
        List<Store.WeekDay> days = new ArrayList<>();
        for (JsonObject item : list(value, "WeekOff")) {
            Store.WeekDay d = new Store.WeekDay();
            d.dayNo = number(item, "DAYNO");
            for (int week = 1; week <= 4; week++) {
                if (item.has("ACTIVEDAYNO") && item.get("ACTIVEDAYNO").getAsBoolean()
                        && item.has("WEEK" + week) && item.get("WEEK" + week).getAsBoolean()) {
                    d.weeks.add(week);
                }
            }
            if (!d.weeks.isEmpty()) {
                days.add(d);
            }
        }
        if (days.size() > 3) {
            return Reply.error(400, "No more than three days can be off");
        }
        synchronized (store) {
            requireSchool(store, number(value, "SchoolId"));
            if (!store.saveWeekOff(days)) {
                return Reply.error(409, "The weekly off days are locked");
            }
            return Reply.done("Weekly off days saved", 0);
        }
    }

    /** WeekOff/lock?schoolId&sessionId -> BaseResponse; only a saved week off can be locked. */
    static Reply lockWeekOff(Store store, Request request) {
        synchronized (store) {
            requireSession(store, request);
            if (!store.lockWeekOff()) {
                return Reply.error(409, "Save the weekly off days before locking them");
            }
            return Reply.done("Weekly off days locked", 0);
        }
    }
}
