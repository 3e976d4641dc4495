/*
 * Builds the full endpoint addresses for the repositories by appending fixed path strings to a
 * base address that native code supplies through JNI. The constructor fetches that base into a
 * static field shared by all instances, and every getter concatenates the field with its own path.
 * Callers therefore create a ServiceUrl and call a getter straight away, as each repository does.
 * A second native value is read into a per-instance field when the object is built. No validation
 * or encoding happens; each string is returned exactly as assembled.
 */
package model.value;

public class ServiceUrl {
    /**
     * Static, so every construction overwrites the single shared value and every instance's
     * getters use the latest one. Read directly before any instance exists, it is still null, and
     * concatenating null yields text that begins with "null".
     */
    public static String baseUrl;
    /**
     * Instance field initializers run before the constructor body, so this native call happens
     * before baseUrlFromJNI; none of the getters below use this field.
     */
    public String feePayrUrl = feePayrUrlFromJNI();
    public ServiceUrl() {
        // Runs on every construction, so each new ServiceUrl repeats the native lookup.
        baseUrl = baseUrlFromJNI();
    }

    /**
     * Native methods are bound at run time; if the library that provides them is not loaded,
     * calling either one throws UnsatisfiedLinkError from the field initializer or the
     * constructor.
     */
    public static native String baseUrlFromJNI();
    public static native String feePayrUrlFromJNI();

    /**
     * The paths carry no leading slash, so any separator between base and path must already end
     * baseUrl; without it the last base segment and the path run together.
     */
    public String getActiveEventUrl() {
        return baseUrl + "Event/active_event";
    }
    public String getAdminDashboardUrl() {
        return baseUrl + "initial/admindashboarddetails";
    }
    public String getAttendanceFetchUrl() {
        return baseUrl + "attendance/fetch";
    }

    /**
     * The V2 paths sit beside their originals as separate endpoints, and both getters remain
     * available.
     */
    public String getAttendanceFetchV2Url() {
        return baseUrl + "attendance/fetchV2";
    }
    public String getAttendanceLockUrl() {
        return baseUrl + "attendance/lock";
    }
    public String getAttendanceLockV2Url() {
        return baseUrl + "attendance/lockV2";
    }
    public String getAttendanceMarkUrl() {
        return baseUrl + "attendance/mark";
    }
    public String getAttendanceStudentsUrl() {
        return baseUrl + "attendance/getStudent";
    }
    /**
     * Returns the same string as getAttendanceStudentsUrl above: both lead to
     * attendance/getStudent.
     */
    public String getAttendanceStudentUrl() {
        return baseUrl + "attendance/getStudent";
    }
    public String getAttendanceStudentV2Url() {
        return baseUrl + "attendance/getStudentV2";
    }
    public String getAuthUrl() {
        return baseUrl + "initial/auth";
    }
    public String getBroadcastMessageUrl() {
        return baseUrl + "message/getBroadcastMessage";
    }
    public String getBroadcastReceiversUrl() {
        return baseUrl + "message/getBroadcastMessageReceivers";
    }
    public String getActivateSchoolUrl() {
        return baseUrl + "school/activateSchool";
    }
    public String getChangePasswordUrl() {
        return baseUrl + "initial/change";
    }
    public String getCheckAddressUrl() {
        return baseUrl + "base/checkAddressInDB";
    }
    public String getCityUrl() {
        return baseUrl + "base/city";
    }
    public String getClassDivSubjectUrl() {
        return baseUrl + "attendance/get_class_div_subject";
    }
    public String getClassScheduleUrl() {
        return baseUrl + "ClassSchedule/classSchedule";
    }
    public String getCodeUrl() {
        return baseUrl + "registration/getCode";
    }
    public String getConfigUrl() {
        return baseUrl + "config/get";
    }
    public String getConfigureMediumUrl() {
        return baseUrl + "config/configure_medium";
    }
    public String getConfigureV2Url() {
        return baseUrl + "config/configureV2";
    }
    public String getEditFacultyUrl() {
        return baseUrl + "registration/editfaculty";
    }
    public String getEditStudentUrl() {
        return baseUrl + "registration/editStudent";
    }
    public String getEventsUrl() {
        return baseUrl + "Event/get";
    }
    public String getEventUrl() {
        return baseUrl + "Event/get_event";
    }
    public String getEventNameUrl() {
        return baseUrl + "Event/get_event_name";
    }
    public String getEventForAttendanceUrl() {
        return baseUrl + "Event/get_event_for_attendance";
    }
    public String getEventTypeUrl() {
        // Path case is kept exactly as written, event here against Event in the getters above, and
        // no getter normalises it.
        return baseUrl + "event/get_eventType";
    }
    public String getFacultyHomeworkImagesUrl() {
        return baseUrl + "homework/facultyMultipleImages";
    }
    public String getFacultyHomeworkImagesByAdminUrl() {
        return baseUrl + "homework/facultyMultipleImagesByAdmin";
    }
    public String getFacultyRegistrationUrl() {
        return baseUrl + "registration/facultyV2";
    }
    public String getFeedbackUrl() {
        return baseUrl + "initial/feedback";
    }
    public String getForgotPasswordUrl() {
        return baseUrl + "initial/forgot_password";
    }
    public String getInsertWeeklyOffUrl() {
        return baseUrl + "WeekOff/insertWeeklyOff";
    }
    public String getLeaveApplyUrl() {
        return baseUrl + "leave/apply";
    }
    public String getLeaveUrl() {
        return baseUrl + "leave/get";
    }
    public String getLockEventAttendanceUrl() {
        return baseUrl + "Event/lock_event_att";
    }
    public String getLockWeekOffUrl() {
        return baseUrl + "WeekOff/lock";
    }
    public String getMarkSubjectAttendanceUrl() {
        return baseUrl + "attendance/mark_subject_wise_attendance";
    }
    public String getMessageUrl() {
        return baseUrl + "message/getMessage";
    }
    public String getMonthWiseHomeworkUrl() {
        return baseUrl + "Homework/MonthWiseHomework";
    }
    public String getEventRegisterStudentUrl() {
        return baseUrl + "Event/getStudentForEventRegister";
    }
    public String getMessageStudentUrl() {
        return baseUrl + "message/getStudentForMessage";
    }
    public String getNoticeChangeUrl() {
        return baseUrl + "notice/change";
    }
    public String getNoticeRegisterUrl() {
        return baseUrl + "notice/register";
    }
    public String getParentHomeworkImagesUrl() {
        return baseUrl + "homework/parentsMultipleImage";
    }
    public String getPhotoUrl() {
        return baseUrl + "registration/getphoto";
    }
    /**
     * Shared by the Type2 and Type3 registration lookups, which tell their requests apart only by
     * the type value they send.
     */
    public String getRegisterUrl() {
        return baseUrl + "base/registerV2";
    }
    public String getRenewSubscriptionUrl() {
        return baseUrl + "school/renew_subscription";
    }
    public String getSchoolRegisterUrl() {
        return baseUrl + "school/registerV4";
    }
    public String getSendNoticeUrl() {
        return baseUrl + "notice/sSend";
    }

    public String getStateUrl() {
        return baseUrl + "base/stateV2";
    }

    public String getStudentRegistrationUrl() {
        return baseUrl + "registration/studentV2";
    }

    public String getStudentUrl() {
        return baseUrl + "registration/getStudent";
    }
    public String getStudentBlockingUrl() {
        return baseUrl + "registration/StudentForBlocking";
    }
    public String getSubscriptionPlanUrl() {
        return baseUrl + "school/getSubscriptionPlan";
    }
    public String getEventAttendanceStudentIdUrl() {
        return baseUrl + "Event/get_student_for_event_attendance_Id";
    }
    public String getEventAttendanceStudentUrl() {
        return baseUrl + "Event/get_student_for_event_attendance";
    }
    public String getTeachersUrl() {
        return baseUrl + "message/getTeachers";
    }
    public String getUpdateLoginStatusUrl() {
        return baseUrl + "registration/UpdateLoginStatus";
    }
    public String getUpdatePhotoUrl() {
        return baseUrl + "registration/updatephoto";
    }
    public String getUserCredentialsUrl() {
        return baseUrl + "initial/getUserNameAndPassword";
    }
    public String getWeekOffUrl() {
        return baseUrl + "WeekOff/getWeekOff";
    }


    /**
     * Used by FeeRepository's two load methods; its receipt download goes through ApiClientFactory
     * and does not use this class.
     */
    public String getStudentFeesDetailsUrl() {
        return baseUrl + "Fees/StudentFeesDetails";
    }

    public String getStudentCourseUrl() {
        return baseUrl + "Fees/StudentCourse";
    }

    /**
     * The exam lookups in ExamRepository each use one of these three Result paths.
     */
    public String getExamSessionUrl() {
        return baseUrl + "Result/GetExamSession";
    }
    public String getExamClassUrl() {
        return baseUrl + "Result/GetExamClass";
    }
    public String getExamSectionUrl() {
        return baseUrl + "Result/GetExamSection";
    }
    /**
     * StudentRemarkRepository appends a query string that starts with its own "?", so this path
     * carries none.
     */
    public String getStudentRemarkUrl() {
        return baseUrl + "StudentRemark/getRemark";
    }
    public String getGenerateCodeUrl() {
        return baseUrl + "registration/generateCode";
    }
}
