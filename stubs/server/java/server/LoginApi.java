// School server stand-in: login, password help and device registration (initial/*, notice/register).
package server;

import java.time.LocalDate;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class LoginApi {
    private LoginApi() {
    }

    /** initial/auth: headers username, password -> FacultyData, or 401. */
    static Reply auth(Store store, Request request) {
        String userName = request.header("username");
        String password = request.header("password");
        synchronized (store) {
            Store.User user = userName == null || password == null ? null
                    : store.login(userName.trim(), password);
            if (user == null) {
                return Reply.error(401, "Invalid username or password");
            }
            return Reply.ok(facultyData(store, user, LocalDate.now()));
        }
    }

    /** The login answer (model.value.FacultyData) for a user. */
    static JsonObject facultyData(Store store, Store.User user, LocalDate today) {
        Store.Subscription sub = store.subscription();
        boolean active = store.subscriptionActive(today);
        JsonObject o = new JsonObject();
        o.add("UserInfo", userInfo(store, user));
        o.add("FacultyClassList", facultyClasses(store, user));
        o.add("FacultyAllotedClassList", allottedClasses(store, user));
        o.add("FacultySubjectList", facultySubjects(store, user));
        o.add("LeaveType", leaveTypes(store, user));
        o.addProperty("IsPaidSchool", sub.isPaidSchool);
        o.add("SocietySchool", societySchools(store, user));
        o.add("Medium", medium(store));
        o.add("Features", Store.GSON.toJsonTree(store.data().features));
        o.add("ChildrenList", children(store, user));
        o.add("ConfigStatus", user.uaType == 1 ? configStatus(store) : null);
        o.add("AttendanceSummary", HomeApi.attendanceSummary(store));
        o.add("AppUpdate", Store.GSON.toJsonTree(store.appUpdate()));
        o.add("TrackerUser", TrackingApi.trackerUser(store, user));
        o.addProperty("SubscriptionStatus", active);
        o.addProperty("SubMessage", active ? "" : sub.message);
        o.addProperty("IsSubscriptionSchool", sub.isSubscriptionSchool);
        o.addProperty("SubscriptionExpiaryDate", sub.expiryDate);
        return o;
    }

    /** model.value.UserSession; a parent's student fields come from the first child. */
    static JsonObject userInfo(Store store, Store.User user) {
        Store.School school = store.school();
        Store.Session session = store.currentSession();
        JsonObject o = new JsonObject();
        o.addProperty("IsAuthenticate", "true");
        o.addProperty("UaId", user.uaId);
        o.addProperty("UaType", user.uaType);
        int regId = user.regId;
        Store.Student child = user.children.isEmpty() ? null : store.student(user.children.get(0));
        if (user.uaType == 3 && child != null) {
            regId = child.regId;
        }
        o.addProperty("RegId", regId);
        o.addProperty("SchoolId", school.schoolId);
        o.addProperty("SchoolName", school.schoolName);
        o.addProperty("SchoolLogo", school.schoolLogo);
        o.addProperty("UsersName", user.name);
        o.addProperty("StudentName", child == null ? null : child.firstName + " " + child.lastName);
        o.addProperty("StudPhoto", child == null ? null : child.photo);
        o.addProperty("NoticeCount", 0);
        o.addProperty("StudClassId", child == null ? null : String.valueOf(child.classId));
        o.addProperty("StudDivId", child == null ? null : String.valueOf(child.divId));
        o.addProperty("StudClassName", child == null ? null : store.schoolClass(child.classId).className);
        o.addProperty("Gender", user.gender);
        o.addProperty("ContactNo", user.mobile);
        o.addProperty("SchoolShortName", school.schoolShortName);
        o.addProperty("SessionId", session == null ? 0 : session.sessionId);
        o.addProperty("AttendanceSessionId", session == null ? null : String.valueOf(session.sessionId));
        o.addProperty("AttendanceSessionName", session == null ? null : session.sessionName);
        o.addProperty("IsFirstLog", user.firstLogin);
        o.addProperty("UniqueId", school.uniqueId);
        return o;
    }

    private static boolean isAdmin(Store.User user) {
        return user.uaType == 1 || user.uaType == 4;
    }

    private static boolean teaches(Store store, Store.User user, int divId) {
        for (Store.ClassTeacher t : store.data().classTeachers) {
            if (t.facultyRegId == user.regId && t.divId == divId) {
                return true;
            }
        }
        for (Store.SubjectTeacher t : store.data().subjectTeachers) {
            if (t.facultyRegId == user.regId && t.divId == divId) {
                return true;
            }
        }
        return false;
    }

    /** model.value.ClassDivision: every division for admins, the ones a faculty teaches in. */
    static JsonArray facultyClasses(Store store, Store.User user) {
        JsonArray list = new JsonArray();
        for (Store.Division d : store.data().divisions) {
            if (isAdmin(user) || (user.uaType == 2 && teaches(store, user, d.divId))) {
                String className = store.schoolClass(d.classId).className;
                JsonObject o = new JsonObject();
                o.addProperty("DivId", d.divId);
                o.addProperty("ClassName", className);
                o.addProperty("ClassId", d.classId);
                o.addProperty("SepClassName", className);
                o.addProperty("DivName", d.divName);
                list.add(o);
            }
        }
        return list;
    }

    /** model.value.ClassSection: the divisions whose class teacher the faculty is. */
    static JsonArray allottedClasses(Store store, Store.User user) {
        JsonArray list = new JsonArray();
        for (Store.ClassTeacher t : store.data().classTeachers) {
            if (user.uaType == 2 && t.facultyRegId == user.regId) {
                Store.Division d = store.division(t.divId);
                String className = store.schoolClass(d.classId).className;
                JsonObject o = new JsonObject();
                o.addProperty("ClassName", className);
                o.addProperty("SepClassName", className);
                o.addProperty("ClassId", String.valueOf(d.classId));
                o.addProperty("DivId", d.divId);
                o.addProperty("DivName", d.divName);
                list.add(o);
            }
        }
        return list;
    }

    /** model.value.FacultySubjectInfo: the faculty's subject allotments. */
    static JsonArray facultySubjects(Store store, Store.User user) {
        JsonArray list = new JsonArray();
        for (Store.SubjectTeacher t : store.data().subjectTeachers) {
            if (user.uaType == 2 && t.facultyRegId == user.regId) {
                Store.Division d = store.division(t.divId);
                Store.Subject s = store.subject(t.subId);
                JsonObject o = new JsonObject();
                o.addProperty("DivId", String.valueOf(d.divId));
                o.addProperty("TcsId", String.valueOf(t.tcsId));
                o.addProperty("SubId", String.valueOf(s.subId));
                o.addProperty("SubCode", s.subCode);
                o.addProperty("SubName", s.subName);
                o.addProperty("DivName", d.divName);
                o.addProperty("ClassId", String.valueOf(d.classId));
                o.addProperty("ClassName", store.schoolClass(d.classId).className);
                list.add(o);
            }
        }
        return list;
    }

    static JsonArray leaveTypes(Store store, Store.User user) {
        JsonArray list = new JsonArray();
        for (Store.LeaveType t : store.data().leaveTypes) {
            if (t.leaveUaType.equals(String.valueOf(user.uaType))) {
                list.add(Store.GSON.toJsonTree(t));
            }
        }
        return list;
    }

    /** model.value.SchoolProfile of the society's schools, for the society admin. */
    static JsonArray societySchools(Store store, Store.User user) {
        JsonArray list = new JsonArray();
        if (user.uaType == 4) {
            Store.School s = store.school();
            JsonObject o = new JsonObject();
            o.addProperty("SchoolAddress", s.address);
            o.addProperty("EmailId", s.emailId);
            o.addProperty("MobileNo", s.mobileNo);
            o.addProperty("SchoolId", s.schoolId);
            o.addProperty("SchoolName", s.schoolName);
            o.addProperty("SchoolShortName", s.schoolShortName);
            o.addProperty("SocietyId", String.valueOf(s.societyId));
            o.addProperty("SocietyName", s.societyName);
            o.addProperty("UniqueId", s.uniqueId);
            o.addProperty("IsSchoolVerified", s.isSchoolVerified);
            list.add(o);
        }
        return list;
    }

    /** model.value.MediumResponse. */
    static JsonObject medium(Store store) {
        List<Store.Medium> mediums = store.data().mediums;
        JsonObject o = Reply.base(false, null, 0, null);
        o.addProperty("IsMedium", mediums.size() > 1);
        JsonArray list = new JsonArray();
        for (Store.Medium m : mediums) {
            JsonObject item = new JsonObject();
            item.addProperty("MediumId", String.valueOf(m.mediumId));
            item.addProperty("MediumName", m.mediumName);
            list.add(item);
        }
        o.add("MediumLists", list);
        return o;
    }

    /** model.value.StudentProfile2 for each child of a parent. */
    static JsonArray children(Store store, Store.User user) {
        JsonArray list = new JsonArray();
        Store.School school = store.school();
        Store.Session session = store.currentSession();
        for (int regId : user.uaType == 3 ? user.children : List.<Integer>of()) {
            Store.Student s = store.student(regId);
            Store.Division d = store.division(s.divId);
            JsonObject o = new JsonObject();
            o.addProperty("StudClassId", s.classId);
            o.addProperty("StudDivId", s.divId);
            o.addProperty("StudDivName", d.divName);
            o.addProperty("StudClassName", store.schoolClass(s.classId).className);
            o.addProperty("RegId", s.regId);
            o.addProperty("SchoolId", school.schoolId);
            o.addProperty("SchoolName", school.schoolName);
            o.addProperty("SchoolLogo", school.schoolLogo);
            o.addProperty("StudentName", s.firstName + " " + s.lastName);
            o.addProperty("SessionName", session == null ? null : session.sessionName);
            o.addProperty("StartDate", session == null ? null : session.startDate);
            o.addProperty("EndDate", session == null ? null : session.endDate);
            o.addProperty("StudPhoto", s.photo);
            o.addProperty("StudGender", s.gender);
            o.addProperty("UserId", s.uaId);
            list.add(o);
        }
        return list;
    }

    /** model.value.ConfigStatus counted from the store. */
    static JsonObject configStatus(Store store) {
        Store.Data d = store.data();
        int faculty = store.usersOfType(2).size();
        boolean all = !d.divisions.isEmpty() && !d.subjects.isEmpty() && faculty > 0
                && !d.classTeachers.isEmpty() && !d.subjectTeachers.isEmpty() && !d.students.isEmpty();
        JsonObject o = new JsonObject();
        o.addProperty("DivisionCount", d.divisions.size());
        o.addProperty("SubjectCount", d.subjects.size());
        o.addProperty("FacultyCount", faculty);
        o.addProperty("ClassTeacherCount", d.classTeachers.size());
        o.addProperty("SubjectTeacherCount", d.subjectTeachers.size());
        o.addProperty("AllConfigured", all);
        o.addProperty("StudentCount", d.students.size());
        o.addProperty("Message", all ? "School is configured" : "School setup is incomplete");
        return o;
    }

    /** initial/forgot_password: headers emailId, ua_type. */
    static Reply forgotPassword(Store store, Request request) {
        String email = request.header("emailId");
        int uaType = request.intHeader("ua_type");
        synchronized (store) {
            Store.User user = email == null ? null : store.userByEmail(uaType, email.trim());
            if (user == null) {
                return Reply.error(404, "No account with this e-mail address");
            }
            store.recordReset("password", user, user.email);
            return Reply.done("Password reset instructions have been sent to " + user.email, user.uaId);
        }
    }

    /** initial/getUserNameAndPassword: headers mobile, email. */
    static Reply userNameAndPassword(Store store, Request request) {
        String mobile = request.header("mobile");
        String email = request.header("email");
        synchronized (store) {
            Store.User user = store.userByMobileOrEmail(mobile == null ? null : mobile.trim(),
                    email == null ? null : email.trim());
            if (user == null) {
                return Reply.error(404, "No account with this mobile number or e-mail address");
            }
            boolean byMobile = mobile != null && mobile.trim().equals(user.mobile);
            String sentTo = byMobile ? user.mobile : user.email;
            store.recordReset("credentials", user, sentTo);
            return Reply.done("Your username and password have been sent to " + sentTo, user.uaId);
        }
    }

    /** initial/change: headers uaId, current, new. */
    static Reply changePassword(Store store, Request request) {
        int uaId = request.intHeader("uaId");
        String current = request.header("current");
        String next = request.header("new");
        synchronized (store) {
            if (store.userByUaId(uaId) == null) {
                return Reply.error(404, "No such user");
            }
            if (next == null || next.isEmpty()) {
                return Reply.error(400, "New password is missing");
            }
            if (!store.changePassword(uaId, current, next)) {
                return Reply.error(400, "Current password is wrong");
            }
            return Reply.done("Password changed successfully", uaId);
        }
    }

    /** notice/register: header gcminfo = {StudentId, UserId, CollegeId, UaType, FCMId, DeviceType}. */
    static Reply registerDevice(Store store, Request request) {
        String info = request.header("gcminfo");
        if (info == null) {
            return Reply.error(400, "gcminfo is missing");
        }
        Store.Device device;
        try {
            device = Store.GSON.fromJson(info, Store.Device.class);
        } catch (RuntimeException e) {
            return Reply.error(400, "gcminfo is not JSON");
        }
        if (device == null) {
            return Reply.error(400, "gcminfo is empty");
        }
        // The app's own JSON keys: FCMId (Gson's naming would look for FcmId).
        JsonElement fcm = Store.GSON.fromJson(info, JsonObject.class).get("FCMId");
        device.fcmId = fcm == null || fcm.isJsonNull() ? null : fcm.getAsString();
        synchronized (store) {
            if (device.collegeId != store.school().schoolId) {
                return Reply.error(404, "No such school");
            }
            if (!knownUser(store, device)) {
                return Reply.error(404, "No such user");
            }
            store.registerDevice(device);
            return Reply.done("Device registered", device.userId);
        }
    }

    /** UserId is the RegId of UserInfo: a child's RegId for a parent, the person's RegId otherwise. */
    private static boolean knownUser(Store store, Store.Device device) {
        for (Store.User u : store.usersOfType(device.uaType)) {
            if (device.uaType == 3 ? u.children.contains(device.userId) : u.regId == device.userId) {
                return true;
            }
        }
        return false;
    }
}
