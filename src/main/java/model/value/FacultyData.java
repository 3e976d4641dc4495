/*
 * Gathers a logged-in user's session and related school data into one Gson-decoded object. It
 * holds several lists for classes, subjects, leave types, schools, features, children and
 * attendance summary; single objects for medium, config, app update and tracker; and paid and
 * subscription flags with a message and expiry date. Each getter returns the stored value with no
 * copy or default, so a list whose key was absent comes back null. Because the class implements
 * Serializable, each nested type must also be serializable for Java serialization to write the
 * whole object.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * An item representing user information and related school data.
 *
 */
public class FacultyData implements Serializable {

    @SerializedName("UserInfo")
    private UserSession userInfo;

    @SerializedName("FacultyClassList")
    private List<ClassDivision> facultyClasses;

    @SerializedName("FacultyAllotedClassList")
    private List<ClassSection> facultyAllotedClasses;

    @SerializedName("FacultySubjectList")
    private List<FacultySubjectInfo> facultySubjects;

    @SerializedName("LeaveType")
    private List<LeaveType> leaveTypes;

    /**
     * Primitive boolean, so a missing key reads as false; it is exposed through isPaidSchool().
     */
    @SerializedName("IsPaidSchool")
    private boolean isPaidSchool;

    @SerializedName("SocietySchool")
    private List<SchoolProfile> societySchools;

    @SerializedName("Medium")
    private MediumResponse medium;

    @SerializedName("Features")
    private List<ItemVisibility> features;

    @SerializedName("ChildrenList")
    private List<StudentProfile2> childrenList;

    @SerializedName("ConfigStatus")
    private ConfigStatus configStatus;

    @SerializedName("AttendanceSummary")
    private List<AttendanceSummary> attendanceSummary;

    @SerializedName("AppUpdate")
    private AppUpdateInfo appUpdate;

    @SerializedName("TrackerUser")
    private TrackerInfo trackerUser;

    /**
     * Filled from "SubscriptionStatus" and returned by isSubscriptionStatus(); subMessage and the
     * expiry date come with it as plain strings.
     */
    @SerializedName("SubscriptionStatus")
    private boolean subscriptionStatus;

    @SerializedName("SubMessage")
    private String subMessage;

    @SerializedName("IsSubscriptionSchool")
    private boolean isSubscriptionSchool;

    /**
     * The JSON key is spelled "SubscriptionExpiaryDate" while the field is subscriptionExpiryDate.
     * The annotation must keep the JSON's spelling, or Gson leaves the field null.
     */
    @SerializedName("SubscriptionExpiaryDate")
    private String subscriptionExpiryDate;

    public AppUpdateInfo getAppUpdate() {
        return appUpdate;
    }

    public List<AttendanceSummary> getAttendanceSummary() {
        return attendanceSummary;
    }

    public List<StudentProfile2> getChildrenList() {
        return childrenList;
    }

    public ConfigStatus getConfigStatus() {
        return configStatus;
    }

    public List<ClassSection> getFacultyAllotedClasses() {
        return facultyAllotedClasses;
    }

    public List<ClassDivision> getFacultyClasses() {
        return facultyClasses;
    }

    public List<FacultySubjectInfo> getFacultySubjects() {
        return facultySubjects;
    }

    public List<ItemVisibility> getFeatures() {
        return features;
    }

    public List<LeaveType> getLeaveTypes() {
        return leaveTypes;
    }

    public MediumResponse getMedium() {
        return medium;
    }

    public List<SchoolProfile> getSocietySchools() {
        return societySchools;
    }

    public UserSession getUserInfo() {
        return userInfo;
    }


    public boolean isPaidSchool() {
        return isPaidSchool;
    }

    public boolean isSubscriptionStatus() {
        return subscriptionStatus;
    }

    public String getSubscriptionExpiryDate() {
        return subscriptionExpiryDate;
    }

    public String getSubMessage() {
        return subMessage;
    }
}
