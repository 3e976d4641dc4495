// School server stand-in: the school's data, read from the seed file and changed by requests and tests.
package server;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

/**
 * Seed keys are the field names with a capital first letter (FieldNamingPolicy.UPPER_CAMEL_CASE).
 * All methods lock the store, so handlers and tests may call them from any thread.
 */
public class Store {
    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).serializeNulls().create();

    public static class School {
        public int schoolId;
        public String schoolName;
        public String schoolShortName;
        public String schoolLogo;
        public String uniqueId;
        public int societyId;
        public String societyName;
        public String address;
        public String emailId;
        public String mobileNo;
        public int currentSessionId;
        public boolean isSchoolVerified;
    }

    public static class Subscription {
        public boolean isPaidSchool;
        public boolean isSubscriptionSchool;
        /** yyyy-MM-dd */
        public String expiryDate;
        public String message;
    }

    public static class AppUpdate {
        public boolean isForceUpdate;
        public int versionCode;
        public String message;
        public List<String> whatsNew = new ArrayList<>();
    }

    public static class Feature {
        public int id;
        public boolean visibility;
    }

    public static class Session {
        public int sessionId;
        public String sessionName;
        public String startDate;
        public String endDate;
    }

    public static class Medium {
        public int mediumId;
        public String mediumName;
    }

    public static class SchoolClass {
        public int classId;
        public String className;
    }

    public static class Division {
        public int divId;
        public int classId;
        public String divName;
        public int mediumId;
    }

    public static class Subject {
        public int subId;
        public String subCode;
        public String subName;
        public int classId;
        public int mediumId;
        public String subjectType;
        public boolean compulsory;
    }

    public static class LeaveType {
        public String leaveTypeId;
        public String leaveTypeName;
        public String leaveUaType;
    }

    /** A login. RegId is the person's own id (faculty, staff); parents log in by UaId. */
    public static class User {
        public int uaId;
        public int uaType;
        public int regId;
        public String userName;
        public String password;
        public String name;
        public String gender;
        public String email;
        public String mobile;
        public boolean firstLogin;
        /** RegIds of a parent's children. */
        public List<Integer> children = new ArrayList<>();
        public String address;
        /** yyyy-MM-dd */
        public String dateOfBirth;
        /** yyyy-MM-dd */
        public String dateOfJoining;
        public String countryCode;
        /** Base64 of the picture; registration/updatephoto sets it. */
        public String photo;
        /** A faculty member the admin deactivated (config/configureV2 type 4). */
        public boolean inactive;
    }

    public static class Student {
        public int regId;
        public int uaId;
        public String firstName;
        public String lastName;
        public String gender;
        public int classId;
        public int divId;
        public int rollNo;
        public String photo;
        public String address;
    }

    public static class ClassTeacher {
        public int facultyRegId;
        public int divId;
        /** The second teacher of the division; 0 for none. */
        public int secondaryFacultyRegId;
    }

    public static class SubjectTeacher {
        public int tcsId;
        public int facultyRegId;
        public int divId;
        public int subId;
    }

    /** What notice/register stored for a user. */
    public static class Device {
        public int studentId;
        public int userId;
        public int collegeId;
        public int uaType;
        public String fcmId;
        public String deviceType;
    }

    /** A forgotten-password or forgotten-credentials request the server acted on. */
    public static class ResetRequest {
        public String kind;
        public int uaId;
        public String sentTo;
        public String at;
    }

    /** The whole seed file. */
    public static class Data {
        public School school;
        public Subscription subscription;
        public AppUpdate appUpdate;
        public List<Feature> features = new ArrayList<>();
        public List<Session> sessions = new ArrayList<>();
        public List<Medium> mediums = new ArrayList<>();
        public List<SchoolClass> classes = new ArrayList<>();
        public List<Division> divisions = new ArrayList<>();
        public List<Subject> subjects = new ArrayList<>();
        public List<LeaveType> leaveTypes = new ArrayList<>();
        public List<User> users = new ArrayList<>();
        public List<Student> students = new ArrayList<>();
        public List<ClassTeacher> classTeachers = new ArrayList<>();
        public List<SubjectTeacher> subjectTeachers = new ArrayList<>();
        public List<State> states = new ArrayList<>();
        public List<City> cities = new ArrayList<>();
        public List<Designation> designations = new ArrayList<>();
        public List<EventType> eventTypes = new ArrayList<>();
        public List<Event> events = new ArrayList<>();
        /** Files attached to events, by name, in Base64. */
        public Map<String, String> eventFiles = new LinkedHashMap<>();
        public List<SectionName> sections = new ArrayList<>();
        public List<SubjectType> subjectTypes = new ArrayList<>();
        public List<Division> divisionOffers = new ArrayList<>();
        public List<Subject> subjectOffers = new ArrayList<>();
        public List<WeekDay> weeklyOff = new ArrayList<>();
        public List<Country> countries = new ArrayList<>();
        public List<StudentCode> studentCodes = new ArrayList<>();
        public List<FacultyCode> facultyCodes = new ArrayList<>();
        public List<SubscriptionType> subscriptionTypes = new ArrayList<>();
        public List<SubscriptionPlan> subscriptionPlans = new ArrayList<>();
        public List<CreditedLeave> creditedLeaves = new ArrayList<>();
        public List<ApprovalPath> leaveApprovalPaths = new ArrayList<>();
        public List<Holiday> holidays = new ArrayList<>();
        public List<FeeCourse> feeCourses = new ArrayList<>();
        public List<FeeReceipt> feeReceipts = new ArrayList<>();
        public List<PayStaff> payStaff = new ArrayList<>();
        public List<Salary> salaries = new ArrayList<>();
        public List<OnlineClass> onlineClasses = new ArrayList<>();
        public List<ExamSession> examSessions = new ArrayList<>();
        public List<ClassExam> classExams = new ArrayList<>();
        public List<ResultFormat> resultFormats = new ArrayList<>();
        public int busSessionId;
        public List<BusSession> busSessions = new ArrayList<>();
        public List<BusVehicle> busVehicles = new ArrayList<>();
        public List<BusStaff> busStaff = new ArrayList<>();
        public List<BusRoute> busRoutes = new ArrayList<>();
        public List<BusLeg> busLegs = new ArrayList<>();
        public List<BusStop> busStops = new ArrayList<>();
        public List<BusPathPoint> busPath = new ArrayList<>();
        public List<BusAllotment> busAllotments = new ArrayList<>();
        public List<BusStudent> busStudents = new ArrayList<>();
        public List<Notice> notices = new ArrayList<>();
        public List<TimetableSlot> timetable = new ArrayList<>();
    }

    public static class State {
        public int stateId;
        public String stateName;
        public int countryId;
    }

    public static class City {
        public int cityId;
        public String cityName;
        public int districtId;
        public int stateId;
    }

    public static class Designation {
        public int designationId;
        public String designationName;
    }

    private final Data data;
    /** Key "uaType:userId" as the app sends them in gcminfo. */
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<ResetRequest> resetRequests = new ArrayList<>();

    public Store(Data data) {
        this.data = data;
    }

    public static Store load(Path seed) throws IOException {
        try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return new Store(GSON.fromJson(in, Data.class));
        }
    }

    /** The seed data; callers that change it should hold the store's lock (synchronized (store)). */
    public synchronized Data data() {
        return data;
    }

    public synchronized School school() {
        return data.school;
    }

    // ---- subscription and app update (tests change these) ----

    /** Marks the school paid until the given date (yyyy-MM-dd). The server never does this itself. */
    public synchronized void markPaid(int schoolId, String expiryDate) {
        requireSchool(schoolId);
        LocalDate.parse(expiryDate);
        data.subscription.isPaidSchool = true;
        data.subscription.expiryDate = expiryDate;
    }

    public synchronized void markUnpaid(int schoolId, String expiryDate) {
        requireSchool(schoolId);
        LocalDate.parse(expiryDate);
        data.subscription.isPaidSchool = false;
        data.subscription.expiryDate = expiryDate;
    }

    /** Paid and the expiry date is today or later. */
    public synchronized boolean subscriptionActive(LocalDate today) {
        Subscription s = data.subscription;
        return s.isPaidSchool && s.expiryDate != null && !LocalDate.parse(s.expiryDate).isBefore(today);
    }

    public synchronized Subscription subscription() {
        return data.subscription;
    }

    public synchronized void setAppUpdate(int versionCode, boolean force, String message) {
        data.appUpdate.versionCode = versionCode;
        data.appUpdate.isForceUpdate = force;
        data.appUpdate.message = message;
    }

    public synchronized AppUpdate appUpdate() {
        return data.appUpdate;
    }

    private void requireSchool(int schoolId) {
        if (data.school.schoolId != schoolId) {
            throw new IllegalArgumentException("no school " + schoolId);
        }
    }

    // ---- users ----

    public synchronized User login(String userName, String password) {
        for (User u : data.users) {
            if (u.userName.equals(userName) && u.password.equals(password)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByUaId(int uaId) {
        for (User u : data.users) {
            if (u.uaId == uaId) {
                return u;
            }
        }
        return null;
    }

    /** The user of a type by the id the app sends for it (UaId for parents, RegId otherwise). */
    public synchronized User userByAppId(int uaType, int id) {
        for (User u : data.users) {
            if (u.uaType == uaType && (uaType == 3 ? u.uaId : u.regId) == id) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByEmail(int uaType, String email) {
        for (User u : data.users) {
            if (u.uaType == uaType && u.email != null && u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByMobileOrEmail(String mobile, String email) {
        for (User u : data.users) {
            boolean byMobile = mobile != null && !mobile.isEmpty() && mobile.equals(u.mobile);
            boolean byEmail = email != null && !email.isEmpty() && email.equalsIgnoreCase(u.email);
            if (byMobile || byEmail) {
                return u;
            }
        }
        return null;
    }

    /** Changes the password if current matches; false otherwise. */
    public synchronized boolean changePassword(int uaId, String current, String next) {
        User u = userByUaId(uaId);
        if (u == null || current == null || !u.password.equals(current)) {
            return false;
        }
        u.password = next;
        u.firstLogin = false;
        return true;
    }

    public synchronized void recordReset(String kind, User user, String sentTo) {
        ResetRequest r = new ResetRequest();
        r.kind = kind;
        r.uaId = user.uaId;
        r.sentTo = sentTo;
        r.at = LocalDateTime.now().toString();
        resetRequests.add(r);
    }

    public synchronized List<ResetRequest> resetRequests() {
        return new ArrayList<>(resetRequests);
    }

    // ---- devices (notice/register) ----

    public synchronized void registerDevice(Device d) {
        devices.put(d.uaType + ":" + d.userId, d);
    }

    public synchronized Device device(int uaType, int userId) {
        return devices.get(uaType + ":" + userId);
    }

    // ---- school structure ----

    public synchronized Student student(int regId) {
        for (Student s : data.students) {
            if (s.regId == regId) {
                return s;
            }
        }
        return null;
    }

    /** The student whose own user id (a child entry's UserId) is given. */
    public synchronized Student studentByUaId(int uaId) {
        for (Student s : data.students) {
            if (s.uaId == uaId) {
                return s;
            }
        }
        return null;
    }

    public synchronized SchoolClass schoolClass(int classId) {
        for (SchoolClass c : data.classes) {
            if (c.classId == classId) {
                return c;
            }
        }
        return null;
    }

    public synchronized Division division(int divId) {
        for (Division d : data.divisions) {
            if (d.divId == divId) {
                return d;
            }
        }
        return null;
    }

    public synchronized Subject subject(int subId) {
        for (Subject s : data.subjects) {
            if (s.subId == subId) {
                return s;
            }
        }
        return null;
    }

    public synchronized Session currentSession() {
        for (Session s : data.sessions) {
            if (s.sessionId == data.school.currentSessionId) {
                return s;
            }
        }
        return null;
    }

    public synchronized List<User> usersOfType(int uaType) {
        List<User> list = new ArrayList<>();
        for (User u : data.users) {
            if (u.uaType == uaType) {
                list.add(u);
            }
        }
        return list;
    }

    /** A day's attendance mark of a student: status P present, A absent, H half day, L leave, D pod. */
    public static class AttendanceMark {
        public int regId;
        public String date;
        public String status;
        /** The subject of a mark by subject; 0 for the day's attendance. */
        public int subId;
    }

    private final List<AttendanceMark> attendanceMarks = new ArrayList<>();

    public synchronized void markAttendance(int regId, String date, String status) {
        markAttendance(regId, date, 0, status);
    }

    public synchronized List<AttendanceMark> attendanceOn(String date) {
        List<AttendanceMark> list = new ArrayList<>();
        for (AttendanceMark m : attendanceMarks) {
            if (m.date.equals(date) && m.subId == 0) {
                list.add(m);
            }
        }
        return list;
    }

    // ---- profiles (registration/editfaculty, facultyV2, updatephoto) ----

    /** A faculty member (user type 2) by RegId. */
    public synchronized User faculty(int regId) {
        return userByAppId(2, regId);
    }

    /** Saves a faculty member's edited details; false when there is no such faculty member. */
    public synchronized boolean updateFaculty(int regId, String name, String mobile, String email, String address,
            String dateOfBirth, String dateOfJoining, String gender, String countryCode) {
        User u = faculty(regId);
        if (u == null) {
            return false;
        }
        u.name = name;
        u.mobile = mobile;
        u.email = email;
        u.address = address;
        u.dateOfBirth = dateOfBirth;
        u.dateOfJoining = dateOfJoining;
        if (gender != null) {
            u.gender = gender;
        }
        u.countryCode = countryCode;
        return true;
    }

    /** A feedback message sent from the app (initial/feedback). */
    public static class FeedbackEntry {
        public int uaId;
        public String uaName;
        public int schoolId;
        public String email;
        public String feedback;
    }

    private final List<FeedbackEntry> feedbacks = new ArrayList<>();

    /** Stores a feedback; returns its id (1-based). */
    public synchronized int addFeedback(FeedbackEntry entry) {
        feedbacks.add(entry);
        return feedbacks.size();
    }

    public synchronized List<FeedbackEntry> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** The ids that a request for the selected child carried (header values as sent). */
    public static class ChildRequest {
        public String path;
        public String id;
        public String type;
        public String userId;
    }

    private final List<ChildRequest> childRequests = new ArrayList<>();

    public synchronized void noteChildRequest(ChildRequest request) {
        childRequests.add(request);
    }

    public synchronized List<ChildRequest> childRequests() {
        return new ArrayList<>(childRequests);
    }

    // ---- events ----

    public static class EventType {
        public String eventTypeId;
        public String eventTypeName;
    }

    /** A calendar event; dates yyyy-MM-dd. */
    public static class Event {
        public int calId;
        public String name;
        public String description;
        public String typeId;
        public boolean active;
        /** RegId of the admin or faculty member who created it. */
        public int createdBy;
        public String fromDate;
        public String toDate;
        /** The division it is for; 0 for the whole school. */
        public int divId;
        /** Public events show to their division (or school); private ones to the registered students only. */
        public boolean isPublic;
        /** Name of the attached file in EventFiles, or null. */
        public String file;
        /** RegIds of the registered students. */
        public List<Integer> registered = new ArrayList<>();
    }

    /** A registered student's attendance at an event on one day (P or A). */
    public static class EventMark {
        public int calId;
        public String date;
        public int regId;
        public String status;
    }

    private final List<EventMark> eventMarks = new ArrayList<>();
    /** "calId:date" of the locked attendance days. */
    private final List<String> eventLocks = new ArrayList<>();

    public synchronized Event event(int calId) {
        for (Event e : data.events) {
            if (e.calId == calId) {
                return e;
            }
        }
        return null;
    }

    /** Stores a new event under the next free CalId. */
    public synchronized Event addEvent(Event e) {
        e.calId = 1;
        for (Event other : data.events) {
            e.calId = Math.max(e.calId, other.calId + 1);
        }
        data.events.add(e);
        return e;
    }

    public synchronized void putEventFile(String name, byte[] bytes) {
        data.eventFiles.put(name, java.util.Base64.getEncoder().encodeToString(bytes));
    }

    public synchronized byte[] eventFile(String name) {
        String base64 = data.eventFiles.get(name);
        return base64 == null ? null : java.util.Base64.getDecoder().decode(base64);
    }

    public synchronized void markEvent(int calId, String date, int regId, String status) {
        eventMarks.removeIf(m -> m.calId == calId && m.date.equals(date) && m.regId == regId);
        EventMark m = new EventMark();
        m.calId = calId;
        m.date = date;
        m.regId = regId;
        m.status = status;
        eventMarks.add(m);
    }

    /** The marks of an event, of one day or (date null) of every day. */
    public synchronized List<EventMark> eventMarks(int calId, String date) {
        List<EventMark> list = new ArrayList<>();
        for (EventMark m : eventMarks) {
            if (m.calId == calId && (date == null || m.date.equals(date))) {
                list.add(m);
            }
        }
        return list;
    }

    public synchronized void lockEvent(int calId, String date) {
        if (!eventLocked(calId, date)) {
            eventLocks.add(calId + ":" + date);
        }
    }

    public synchronized boolean eventLocked(int calId, String date) {
        return eventLocks.contains(calId + ":" + date);
    }

    // ---- configuration (config/*, WeekOff/*) ----

    /** A division name the school uses (A, B, ...); a new division takes one of these. */
    public static class SectionName {
        public String sectionId;
        public String sectionName;
    }

    public static class SubjectType {
        public String subjectTypeId;
        public String subjectTypeName;
    }

    /** A day of the week (DayNo 1 Sunday .. 7 Saturday) and the weeks (1-4) of the month it is off. */
    public static class WeekDay {
        public int dayNo;
        public List<Integer> weeks = new ArrayList<>();
    }

    private boolean weekOffSaved;
    private boolean weekOffLocked;

    /** 1 locked, 0 saved and open, 2 not saved yet (WeekOffResponse.IsLock). */
    public synchronized int weekOffState() {
        return weekOffLocked ? 1 : weekOffSaved ? 0 : 2;
    }

    /** The off weeks of each day; false when the week off is locked. */
    public synchronized boolean saveWeekOff(List<WeekDay> days) {
        if (weekOffLocked) {
            return false;
        }
        data.weeklyOff = days;
        weekOffSaved = true;
        return true;
    }

    /** False when nothing was saved to lock. */
    public synchronized boolean lockWeekOff() {
        if (!weekOffSaved) {
            return false;
        }
        weekOffLocked = true;
        return true;
    }

    // ---- sign-up (registration codes, school registration, subscription plans) ----

    public static class Country {
        public String countryId;
        public String countryName;
        public String countryCode;
    }

    /** A code the school gave a student's parents; the student joins the school when they register with it. */
    public static class StudentCode {
        public String code;
        public int regId;
        public String firstName;
        public String lastName;
        public int classId;
        public int divId;
        public String mobileNo;
        public String countryCode;
        public boolean used;
    }

    /** A code the school gives its faculty; it names the school they register in. */
    public static class FacultyCode {
        public String code;
        public int schoolId;
    }

    /** A kind of subscription the school registration offers; Id "1" registers without the plan screen. */
    public static class SubscriptionType {
        public String id;
        public String subscriptionName;
        public String timePeriod;
    }

    public static class SubscriptionPlan {
        public int id;
        public double perStudentAmt;
        public int noOfDays;
        public String currencyName;
        public String subsPlan;
        public String subPlanCode;
        public int sMasterID;
    }

    /** The plan sent with a school registration or a renewal request (model.value.PaymentPlan). */
    public static class Payment {
        public String paymentName;
        public String uniqueId;
        public String planId;
        public String amount;
        public String totalStudent;
        public String planStatus;
    }

    /** A school registered from the app (school/registerV4); it stays unpaid. */
    public static class NewSchool {
        public int schoolId;
        public String uniqueId;
        public String schoolName;
        public String schoolShortName;
        public String emailId;
        public String mobileNo;
        public String cityId;
        public boolean isSchoolVerified;
        public Payment subscriptionPayment;
        public boolean isPaidSchool;
        /** Set by school/activateSchool (the app calls it when the payment page returns). */
        public boolean activated;
    }

    private final List<NewSchool> newSchools = new ArrayList<>();
    private final List<Payment> renewalRequests = new ArrayList<>();

    public synchronized StudentCode studentCode(String code) {
        for (StudentCode c : data.studentCodes) {
            if (c.code.equalsIgnoreCase(code)) {
                return c;
            }
        }
        return null;
    }

    public synchronized FacultyCode facultyCode(String code) {
        for (FacultyCode c : data.facultyCodes) {
            if (c.code.equalsIgnoreCase(code)) {
                return c;
            }
        }
        return null;
    }

    public synchronized City city(int cityId) {
        for (City c : data.cities) {
            if (c.cityId == cityId) {
                return c;
            }
        }
        return null;
    }

    private int nextUaId() {
        int max = 0;
        for (User u : data.users) {
            max = Math.max(max, u.uaId);
        }
        for (Student s : data.students) {
            max = Math.max(max, s.uaId);
        }
        return max + 1;
    }

    /** Adds a login; its RegId is the next free faculty id for user type 2. */
    public synchronized User addUser(User user) {
        user.uaId = nextUaId();
        if (user.uaType == 2) {
            int max = 0;
            for (User u : data.users) {
                max = Math.max(max, u.regId);
            }
            user.regId = max + 1;
        }
        data.users.add(user);
        return user;
    }

    /** Spends the code: its student joins the school with the given parent login (a new one, or the parent's own). */
    public synchronized Student registerStudent(StudentCode code, User parent, String gender, String address) {
        Student s = new Student();
        s.regId = code.regId;
        s.uaId = nextUaId();
        s.firstName = code.firstName;
        s.lastName = code.lastName;
        s.gender = gender;
        s.classId = code.classId;
        s.divId = code.divId;
        for (Student other : data.students) {
            if (other.divId == s.divId) {
                s.rollNo = Math.max(s.rollNo, other.rollNo);
            }
        }
        s.rollNo++;
        s.photo = "";
        s.address = address;
        data.students.add(s);
        if (!data.users.contains(parent)) {
            addUser(parent);
        }
        parent.children.add(s.regId);
        code.used = true;
        return s;
    }

    public synchronized NewSchool newSchool(String uniqueId) {
        for (NewSchool s : newSchools) {
            if (s.uniqueId.equals(uniqueId)) {
                return s;
            }
        }
        return null;
    }

    public synchronized List<NewSchool> newSchools() {
        return new ArrayList<>(newSchools);
    }

    /** Stores a registered school unpaid; returns its id. */
    public synchronized int addSchool(NewSchool school) {
        school.schoolId = data.school.schoolId + newSchools.size() + 1;
        school.isPaidSchool = false;
        newSchools.add(school);
        return school.schoolId;
    }

    public synchronized void recordRenewal(Payment request) {
        renewalRequests.add(request);
    }

    public synchronized List<Payment> renewalRequests() {
        return new ArrayList<>(renewalRequests);
    }

    // ---- leave and remarks (leave/apply, EmpLeave/*, StudentRemark/*, StudentRemarks/*) ----

    /** Days of a leave type credited to a faculty member for the session (the leave card's balance). */
    public static class CreditedLeave {
        public String leaveDetailId;
        public int employeeRegId;
        public String leaveTypeId;
        public double openingBalance;
        public double credited;
        public boolean isPayLeave;
    }

    /** A way a faculty member's leave goes for approval. */
    public static class ApprovalPath {
        public int srno;
        public String authorityPath;
    }

    /** A parent's leave application for a child (leave/apply); dates yyyy-MM-dd. */
    public static class StudentLeave {
        public int id;
        public int regId;
        public int leaveTypeId;
        public String from;
        public String to;
        public int days;
        public String reason;
    }

    /** A faculty member's leave (EmpLeave/LeaveApply); dates yyyy-MM-dd. */
    public static class EmployeeLeave {
        public int id;
        public int employeeRegId;
        public String leaveDetailId;
        public String from;
        public String to;
        public String joining;
        public double days;
        public boolean fullDay;
        public String reason;
        public String address;
        public int chargeHandedTo;
        public String status;
    }

    /** A teacher's remark about one student; parents see it once an admin approved it. */
    public static class Remark {
        public int id;
        public int regId;
        public int facultyRegId;
        public String text;
        public String date;
        public boolean approved;
    }

    private final List<StudentLeave> studentLeaves = new ArrayList<>();
    private final List<EmployeeLeave> employeeLeaves = new ArrayList<>();
    private final List<Remark> remarks = new ArrayList<>();

    public synchronized int addStudentLeave(StudentLeave leave) {
        leave.id = studentLeaves.size() + 1;
        studentLeaves.add(leave);
        return leave.id;
    }

    public synchronized List<StudentLeave> studentLeaves() {
        return new ArrayList<>(studentLeaves);
    }

    public synchronized int addEmployeeLeave(EmployeeLeave leave) {
        leave.id = employeeLeaves.size() + 1;
        employeeLeaves.add(leave);
        return leave.id;
    }

    /** A faculty member's leaves in the order applied. */
    public synchronized List<EmployeeLeave> employeeLeaves(int regId) {
        List<EmployeeLeave> list = new ArrayList<>();
        for (EmployeeLeave l : employeeLeaves) {
            if (l.employeeRegId == regId) {
                list.add(l);
            }
        }
        return list;
    }

    public synchronized int addRemark(Remark remark) {
        remark.id = remarks.size() + 1;
        remarks.add(remark);
        return remark.id;
    }

    public synchronized List<Remark> remarks() {
        return new ArrayList<>(remarks);
    }

    // ---- attendance (marks by day and by subject, a day's sheet and its lock, holidays) ----

    /** A school holiday. */
    public static class Holiday {
        /** yyyy-MM-dd */
        public String date;
        public String name;
    }

    /** A division's attendance of one day: its id (the app's Atdid), who marked it, and its lock. */
    public static class AttendanceSheet {
        public int id;
        public int divId;
        public String date;
        /** UaId of the faculty member in charge. */
        public int inCharge;
        public boolean locked;
        /** The day's summary as the app last sent it. */
        public int present, absent, leave, pod;
    }

    private final List<AttendanceSheet> sheets = new ArrayList<>();

    /** Stores a student's mark of a date, for a subject or (subId 0) for the day, replacing the earlier one. */
    public synchronized void markAttendance(int regId, String date, int subId, String status) {
        attendanceMarks.removeIf(m -> m.regId == regId && m.date.equals(date) && m.subId == subId);
        AttendanceMark m = new AttendanceMark();
        m.regId = regId;
        m.date = date;
        m.subId = subId;
        m.status = status;
        attendanceMarks.add(m);
    }

    public synchronized AttendanceMark mark(int regId, String date, int subId) {
        for (AttendanceMark m : attendanceMarks) {
            if (m.regId == regId && m.date.equals(date) && m.subId == subId) {
                return m;
            }
        }
        return null;
    }

    /** Every mark of a student, by day and by subject. */
    public synchronized List<AttendanceMark> marksOf(int regId) {
        List<AttendanceMark> list = new ArrayList<>();
        for (AttendanceMark m : attendanceMarks) {
            if (m.regId == regId) {
                list.add(m);
            }
        }
        return list;
    }

    public synchronized AttendanceSheet sheet(int divId, String date) {
        for (AttendanceSheet s : sheets) {
            if (s.divId == divId && s.date.equals(date)) {
                return s;
            }
        }
        return null;
    }

    /** The division's sheet of the day, made on its first mark; the last to mark is in charge. */
    public synchronized AttendanceSheet openSheet(int divId, String date, int inCharge) {
        AttendanceSheet s = sheet(divId, date);
        if (s == null) {
            s = new AttendanceSheet();
            s.id = sheets.size() + 1;
            s.divId = divId;
            s.date = date;
            sheets.add(s);
        }
        s.inCharge = inCharge;
        return s;
    }

    public synchronized List<Student> studentsOf(int divId) {
        List<Student> list = new ArrayList<>();
        for (Student s : data.students) {
            if (s.divId == divId) {
                list.add(s);
            }
        }
        return list;
    }

    /** The holiday's name, "Weekly off" on a weekly day off, null on a school day (date yyyy-MM-dd). */
    public synchronized String holiday(String date) {
        for (Holiday h : data.holidays) {
            if (h.date.equals(date)) {
                return h.name;
            }
        }
        // The week off names each day's weeks 1-4 of the month (the n-th such day); a fifth goes with the fourth.
        LocalDate day = LocalDate.parse(date);
        int dayNo = day.getDayOfWeek().getValue() % 7 + 1;
        int week = Math.min((day.getDayOfMonth() - 1) / 7 + 1, 4);
        for (WeekDay d : data.weeklyOff) {
            if (d.dayNo == dayNo && d.weeks.contains(week)) {
                return "Weekly off";
            }
        }
        return null;
    }

    // ---- fees, pay slip and online classes (Fees/*, Payroll/*, ITLESession/*, GoogleMeetClasses/*) ----

    /** A fee course that a class pays for, with its amount for the session. */
    public static class FeeCourse {
        public int courseId;
        public String courseName;
        public int classId;
        public double amount;
    }

    /** A paid fee receipt of a student for a course (the app's DcrId); date yyyy-MM-dd. */
    public static class FeeReceipt {
        public String dcrId;
        public int regId;
        public int courseId;
        public String receiptNo;
        public String receiptDate;
        public double amount;
    }

    /** A staff member's pay details that each month's slip repeats. */
    public static class PayStaff {
        public int employeeRegId;
        public String payStaffId;
        public String employeeCode;
        public String staffType;
        public String department;
        public String designation;
        public String scale;
        public String panNumber;
        public String gpfNumber;
        public String bankName;
        public String bankAccountNumber;
    }

    /** A named amount of a pay slip: an allowance or a deduction. */
    public static class PayHead {
        public String name;
        public double amount;
    }

    /** A staff member's salary of one month; pay, gross, deductions and net pay follow from its amounts. */
    public static class Salary {
        public int salFileId;
        public int employeeRegId;
        public String monthYear;
        /** yyyy-MM-dd */
        public String date;
        public double basic;
        public double gradePay;
        public List<PayHead> allowances = new ArrayList<>();
        public List<PayHead> deductions = new ArrayList<>();
        public String remark;
    }

    /** An online class of a division's subject in a session, on a day counted from today (0 today, -1 yesterday). */
    public static class OnlineClass {
        public String meetingId;
        public String meetingName;
        public int sessionId;
        public int divId;
        public int subId;
        public int facultyRegId;
        public int daysFromToday;
        /** HH:mm:ss */
        public String startTime;
        public int minutes;
        public String link;

        public LocalDate date() {
            return LocalDate.now().plusDays(daysFromToday);
        }
    }

    /** A student who opened an online class's link; meetingTime is what the app sent with it. */
    public static class ClassAttendance {
        public String meetingId;
        public int regId;
        public int sessionId;
        public String meetingTime;
        public String at;
    }

    private final List<ClassAttendance> classAttendance = new ArrayList<>();

    /** Records the student's attendance of the class once; false when it was already recorded. */
    public synchronized boolean attendClass(ClassAttendance a) {
        for (ClassAttendance other : classAttendance) {
            if (other.meetingId.equals(a.meetingId) && other.regId == a.regId) {
                return false;
            }
        }
        a.at = LocalDateTime.now().toString();
        classAttendance.add(a);
        return true;
    }

    public synchronized List<ClassAttendance> classAttendance() {
        return new ArrayList<>(classAttendance);
    }

    // ---- bus tracking (the tracking part's own ids; its institute is the school) ----

    /** A tracking session; Data.busSessionId names the current one, whose allotments count. */
    public static class BusSession {
        public int sessionId;
        public String sessionName;
        /** yyyy-MM-dd */
        public String startDate;
        public String endDate;
    }

    /** VehicleType 1 bus, 2 van, 3 auto-rickshaw. */
    public static class BusVehicle {
        public int vehicleId;
        public String vehicleName;
        public String vehicleNo;
        public int vehicleType;
        public int capacity;
        public boolean isActive;
    }

    /** StaffType 1 driver, 2 conductor; AppUserId is the UaId of the staff member's login, 0 without one. */
    public static class BusStaff {
        public int staffId;
        public int appUserId;
        public String name;
        public String lastName;
        public String emailId;
        public String contactNo;
        public String address;
        public boolean isActive;
        /** Base64 PNG as the app sends it. */
        public String photo;
        public int staffType;
    }

    /** A main route; its two legs are BusLegs. */
    public static class BusRoute {
        public int mainRouteId;
        public String routeName;
        public String routeNo;
        public boolean isActive;
    }

    /** One leg of a main route (the app's RouteId): RouteType "1" up, "2" down. */
    public static class BusLeg {
        public int routeId;
        public int mainRouteId;
        public String routeType;
        public String fromStop;
        public String toStop;
    }

    /** Stops and path points of a leg share one order. */
    public static class BusStop {
        public int stopId;
        public int routeId;
        public String stopName;
        public int orderOfStop;
        public double latitude;
        public double longitude;
        public String expectedTime;
    }

    public static class BusPathPoint {
        public int pathId;
        public int routeId;
        public double latitude;
        public double longitude;
        public int orderOfPath;
    }

    /** A leg's vehicle, driver and conductor (0: none) in a session; its id is the app's RVAllotId. */
    public static class BusAllotment {
        public int rvAllotId;
        public int routeId;
        public int vehicleId;
        public int driverId;
        public int conductorId;
        public int sessionId;
    }

    /** A student's stop on an allotted leg; the student's tracker id (TrackerStudId) is the RegId. */
    public static class BusStudent {
        public int studentAllotId;
        public int regId;
        public int rvAllotId;
        public int stopId;
    }

    /** Tracking tokens issued with the login: token -> UaId. */
    private final Map<String, Integer> busTokens = new LinkedHashMap<>();

    public synchronized String issueBusToken(int uaId) {
        String token = java.util.UUID.randomUUID().toString();
        busTokens.put(token, uaId);
        return token;
    }

    public synchronized User busUser(String token) {
        Integer uaId = token == null ? null : busTokens.get(token);
        return uaId == null ? null : userByUaId(uaId);
    }

    /** One more than the largest id in the list. */
    public static <T> int nextId(List<T> list, java.util.function.ToIntFunction<T> id) {
        int max = 0;
        for (T item : list) {
            max = Math.max(max, id.applyAsInt(item));
        }
        return max + 1;
    }

    public synchronized BusLeg busLeg(int routeId) {
        for (BusLeg leg : data.busLegs) {
            if (leg.routeId == routeId) {
                return leg;
            }
        }
        return null;
    }

    /** The leg's allotment in the current session, or null. */
    public synchronized BusAllotment busAllotmentOfLeg(int routeId) {
        for (BusAllotment a : data.busAllotments) {
            if (a.routeId == routeId && a.sessionId == data.busSessionId) {
                return a;
            }
        }
        return null;
    }

    public synchronized BusAllotment busAllotment(int rvAllotId) {
        for (BusAllotment a : data.busAllotments) {
            if (a.rvAllotId == rvAllotId) {
                return a;
            }
        }
        return null;
    }

    public synchronized BusVehicle busVehicle(int vehicleId) {
        for (BusVehicle v : data.busVehicles) {
            if (v.vehicleId == vehicleId) {
                return v;
            }
        }
        return null;
    }

    public synchronized BusStaff busStaffMember(int staffId) {
        for (BusStaff s : data.busStaff) {
            if (s.staffId == staffId) {
                return s;
            }
        }
        return null;
    }

    public synchronized List<BusStop> busStopsOf(int routeId) {
        List<BusStop> list = new ArrayList<>();
        for (BusStop s : data.busStops) {
            if (s.routeId == routeId) {
                list.add(s);
            }
        }
        return list;
    }

    /** The students allotted to an allotment (a leg in a session). */
    public synchronized List<BusStudent> busStudentsOf(int rvAllotId) {
        List<BusStudent> list = new ArrayList<>();
        for (BusStudent s : data.busStudents) {
            if (s.rvAllotId == rvAllotId) {
                list.add(s);
            }
        }
        return list;
    }

    /** A run of an allotted leg: status 1 running, 2 ended. */
    public static class BusTrip {
        public int tripId;
        public int rvAllotId;
        public int status;
        public String startTime;
        public String endTime;
    }

    /** A fix that a running trip sent (trip/track), or a stop it entered (1) or left (2) (trip/trackStop). */
    public static class BusTripPoint {
        public int tripDetailId;
        public int tripId;
        public double latitude;
        public double longitude;
        public String speed;
        public String tripDateTime;
        public int stopId;
        public String stopName;
        public int fenceStatus;
    }

    private final List<BusTrip> busTrips = new ArrayList<>();
    private final List<BusTripPoint> busTripPoints = new ArrayList<>();

    public synchronized List<BusTrip> busTrips() {
        return busTrips;
    }

    public synchronized List<BusTripPoint> busTripPoints() {
        return busTripPoints;
    }

    public synchronized BusTrip busTrip(int tripId) {
        for (BusTrip t : busTrips) {
            if (t.tripId == tripId) {
                return t;
            }
        }
        return null;
    }

    /** The allotment's trip of today (the last one started), or null. */
    public synchronized BusTrip busTripToday(int rvAllotId) {
        BusTrip found = null;
        for (BusTrip t : busTrips) {
            if (t.rvAllotId == rvAllotId && t.startTime.startsWith(LocalDate.now().toString())) {
                found = t;
            }
        }
        return found;
    }

    // ---- exams (exam set-up, marks entered and locked by faculty) ----

    /** An exam session of one exam type. */
    public static class ExamSession {
        public int examSessionId;
        public String examSessionName;
        public String examTypeId;
        public String examTypeName;
    }

    /** An exam (with its sub-exam) that a class sits in a session, and its maximum marks in each subject. */
    public static class ClassExam {
        public int classExamId;
        public int classSubExamId;
        public int examSessionId;
        public int classId;
        public String examName;
        public String subExam;
        public double maxMarks;
    }

    /** A form of result card the school prints for a class. */
    public static class ResultFormat {
        public String examResultFormatId;
        public String examResultFormatName;
        public int classId;
    }

    /** A student's mark in a subject of a class exam (the app's ResultDetailId); null marks are not entered yet. */
    public static class ExamResult {
        public int resultDetailId;
        public int regId;
        public int classExamId;
        public int subId;
        public Double marks;
        public boolean locked;
    }

    private final List<ExamResult> examResults = new ArrayList<>();

    public synchronized ExamSession examSession(int examSessionId) {
        for (ExamSession s : data.examSessions) {
            if (s.examSessionId == examSessionId) {
                return s;
            }
        }
        return null;
    }

    public synchronized ClassExam classExam(int classExamId) {
        for (ClassExam e : data.classExams) {
            if (e.classExamId == classExamId) {
                return e;
            }
        }
        return null;
    }

    /** The class exams of a class in a session. */
    public synchronized List<ClassExam> classExams(int examSessionId, int classId) {
        List<ClassExam> list = new ArrayList<>();
        for (ClassExam e : data.classExams) {
            if (e.examSessionId == examSessionId && e.classId == classId) {
                list.add(e);
            }
        }
        return list;
    }

    /** The student's result of a subject in a class exam, made (not entered) on first asking. */
    public synchronized ExamResult examResult(int regId, int classExamId, int subId) {
        for (ExamResult r : examResults) {
            if (r.regId == regId && r.classExamId == classExamId && r.subId == subId) {
                return r;
            }
        }
        ExamResult r = new ExamResult();
        r.resultDetailId = examResults.size() + 1;
        r.regId = regId;
        r.classExamId = classExamId;
        r.subId = subId;
        examResults.add(r);
        return r;
    }

    /** A result by its ResultDetailId; null when there is none. */
    public synchronized ExamResult examResult(int resultDetailId) {
        return resultDetailId > 0 && resultDetailId <= examResults.size() ? examResults.get(resultDetailId - 1) : null;
    }

    /** A student's entered and locked marks (what parents see), of one class exam or (0) of every class exam. */
    public synchronized List<ExamResult> lockedResults(int regId, int classExamId) {
        List<ExamResult> list = new ArrayList<>();
        for (ExamResult r : examResults) {
            if (r.regId == regId && r.locked && r.marks != null && (classExamId == 0 || r.classExamId == classExamId)) {
                list.add(r);
            }
        }
        return list;
    }

    // ---- homework, lecture notes and the class schedule ----

    /** A lesson of the weekly timetable: a subject teacher's allotment (TcsId) on a day, in a slot. */
    public static class TimetableSlot {
        public int tcsId;
        /** MONDAY ... SUNDAY */
        public String day;
        public int slot;
        public String timeFrom;
        public String timeTo;
    }

    /** Homework that a teacher sent (homework/assignThree) for a division and subject. */
    public static class Homework {
        public int id;
        public int facultyRegId;
        public int tcsId;
        public int divId;
        public int subId;
        /** yyyy-MM-dd, the day it is set for */
        public String date;
        public String topic;
        public String detail;
        /** The attached files' names in the store. */
        public List<String> files = new ArrayList<>();
        public LocalDateTime sentAt;
    }

    /** A lecture note (SyllabusEntry/CreateLectureEvent) of a class (standard) and subject. */
    public static class Lecture {
        public int lectureDetailId;
        public int facultyRegId;
        public int standardId;
        public int subjectId;
        /** yyyy-MM-dd */
        public String date;
        public String topic;
        public String description;
        public String timeLine;
        public String webLink;
        public String classNo;
        public boolean classTaken;
        public boolean sendNotification;
        public List<String> files = new ArrayList<>();
    }

    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<Homework> homework = new ArrayList<>();
    private final List<Lecture> lectures = new ArrayList<>();

    /** Keeps a sent file (homework, lecture notes, notices, messages); returns its name in the store (n_name), which GET files?name= serves. */
    public synchronized String saveFile(String name, byte[] bytes) {
        String key = (files.size() + 1) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, bytes);
        return key;
    }

    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    public synchronized SubjectTeacher subjectTeacher(int tcsId) {
        for (SubjectTeacher t : data.subjectTeachers) {
            if (t.tcsId == tcsId) {
                return t;
            }
        }
        return null;
    }

    public synchronized int addHomework(Homework h) {
        h.id = homework.size() + 1;
        homework.add(h);
        return h.id;
    }

    /** All homework, oldest first. */
    public synchronized List<Homework> homework() {
        return new ArrayList<>(homework);
    }

    /** Adds a lecture note (id 0), or replaces the one with its id; returns its id, 0 when there is no such note. */
    public synchronized int saveLecture(Lecture l) {
        if (l.lectureDetailId == 0) {
            l.lectureDetailId = lectures.size() + 1;
            lectures.add(l);
            return l.lectureDetailId;
        }
        for (int i = 0; i < lectures.size(); i++) {
            if (lectures.get(i).lectureDetailId == l.lectureDetailId) {
                lectures.set(i, l);
                return l.lectureDetailId;
            }
        }
        return 0;
    }

    public synchronized Lecture lecture(int lectureDetailId) {
        for (Lecture l : lectures) {
            if (l.lectureDetailId == lectureDetailId) {
                return l;
            }
        }
        return null;
    }

    public synchronized List<Lecture> lectures() {
        return new ArrayList<>(lectures);
    }

    // ---- notices and messages ----

    /**
     * A notice and its addressees: students and staff (faculty, admins) by RegId. Each addressee's
     * copy has its own transaction id (see copyId) and status; status 4 takes it off that list.
     */
    public static class Notice {
        public int noticeId;
        public int senderId;
        public String title;
        public String message;
        /** dd/MM/yyyy */
        public String noticeDate;
        /** The attachment's download address and name, or null. */
        public String filePath;
        public String fileName;
        public List<Integer> students = new ArrayList<>();
        public List<Integer> staff = new ArrayList<>();
        /** Status by copy id; a copy not listed has status 0. */
        public Map<String, Integer> statuses = new LinkedHashMap<>();
    }

    /** The transaction id of one addressee's copy, e.g. "3-S1001" (a student) or "3-U201" (staff). */
    public static String copyId(Notice notice, boolean student, int regId) {
        return notice.noticeId + "-" + (student ? "S" : "U") + regId;
    }

    /** Stores a notice under the next id; returns that id. */
    public synchronized int addNotice(Notice notice) {
        int last = 0;
        for (Notice n : data.notices) {
            last = Math.max(last, n.noticeId);
        }
        notice.noticeId = last + 1;
        data.notices.add(notice);
        return notice.noticeId;
    }

    public synchronized List<Notice> notices() {
        return new ArrayList<>(data.notices);
    }

    /** Sets the status of one addressee's copy; false when no notice has that copy. */
    public synchronized boolean setNoticeStatus(String copyId, int status) {
        for (Notice n : data.notices) {
            for (int i = 0; i < 2; i++) {
                for (int regId : i == 0 ? n.students : n.staff) {
                    if (copyId(n, i == 0, regId).equals(copyId)) {
                        n.statuses.put(copyId, status);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** A chat message (type 1, to ToId) or a broadcast (type 2, to the receivers); ids are RegIds. */
    public static class Message {
        public int id;
        public int fromId;
        public int toId;
        public String fromName;
        public String toUserName;
        public int messageType;
        public String messageText;
        public String subject;
        public String dateTime;
        public String filePath;
        public String fileName;
        @SerializedName("receivers")
        public List<Integer> receivers = new ArrayList<>();
    }

    private final List<Message> messages = new ArrayList<>();

    /** Stores a message under the next id; returns that id. */
    public synchronized int addMessage(Message message) {
        message.id = messages.size() + 1;
        messages.add(message);
        return message.id;
    }

    public synchronized List<Message> messages() {
        return new ArrayList<>(messages);
    }

}
