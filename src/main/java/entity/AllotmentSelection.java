/*
 * Holds one subject-teacher allotment row that Realm persists through its fields, tying a class
 * division to a subject and a teacher along with their display names and medium. Many accessors
 * are second names for the same few fields, so a value written under one name is read back under
 * every other name of that field. The aliases add no stored columns; only the thirteen declared
 * fields are stored.
 */
package entity;

import io.realm.RealmObject;

/**
 * Stored subject-teacher allotment of one class division (TimetableRepository), keyed by tcsId.
 * Subject, division and teacher are also read under the names subject/division/section/teacher.
 */
public class AllotmentSelection extends RealmObject {

    /**
     * Also returned by getAllotmentId, which has no setter, so only setTcsId changes it.
     */
    private int tcsId;
    private int schoolId;
    private int classId;
    /**
     * divId is written by setDivId and setDivisionId and read by getDivId and getSectionId; the
     * last write wins.
     */
    private int divId;
    /**
     * subId is written by setSubId and setConfiguredSchoolId and read by getSubId,
     * getConfiguredSchoolId and getSubjectId; for example, setConfiguredSchoolId(7) makes
     * getSubjectId() return 7.
     */
    private int subId;
    /**
     * facultyId has three writers, setFacultyId, setUserType and setTeacherId, and the last call
     * wins; getUserType returns the same number as getFacultyId.
     */
    private int facultyId;
    /**
     * facultyName is written by setFacultyName, setTeacherName and setAssignedFaculty, so
     * whichever ran last decides the teacher name that is read back.
     */
    private String facultyName;
    private String className;
    /**
     * divName is written by setDivName and setDivisionName and read by getDivName and
     * getDivisionName.
     */
    private String divName;
    /**
     * subName is written by setSubName and setSchoolCode and read by getSubName, getSchoolCode and
     * getSubjectName; for example, after setSchoolCode("Maths"), getSubjectName() returns "Maths".
     */
    private String subName;
    /**
     * mediumId is mirrored by getYearId and setYearId.
     */
    private int mediumId;
    /**
     * selected (int) and selectionFlag (text) are separate fields with no aliases; setting one
     * leaves the other unchanged.
     */
    private int selected;
    private String selectionFlag;

    public int getTcsId() {
        return tcsId;
    }

    public void setTcsId(int tcsId) {
        this.tcsId = tcsId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getDivId() {
        return divId;
    }

    public void setDivId(int divId) {
        this.divId = divId;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public int getFacultyId() {
        return facultyId;
    }

    public void setFacultyId(int facultyId) {
        this.facultyId = facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getDivName() {
        return divName;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public int getMediumId() {
        return mediumId;
    }

    public void setMediumId(int mediumId) {
        this.mediumId = mediumId;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getSelectionFlag() {
        return selectionFlag;
    }

    public void setSelectionFlag(String selectionFlag) {
        this.selectionFlag = selectionFlag;
    }

    /** The subject-teacher screens keep the chosen subject's name, its id, the teacher and the medium under these names. */
    public String getSchoolCode() {
        return subName;
    }

    public void setSchoolCode(String schoolCode) {
        this.subName = schoolCode;
    }

    public int getConfiguredSchoolId() {
        return subId;
    }

    public void setConfiguredSchoolId(int configuredSchoolId) {
        this.subId = configuredSchoolId;
    }

    public int getUserType() {
        return facultyId;
    }

    public void setUserType(int userType) {
        this.facultyId = userType;
    }

    public int getYearId() {
        return mediumId;
    }

    public void setYearId(int yearId) {
        this.mediumId = yearId;
    }

    public int getAllotmentId() {
        return tcsId;
    }

    public int getSubjectId() {
        return subId;
    }

    public String getSubjectName() {
        return subName;
    }

    public int getSectionId() {
        return divId;
    }

    public void setDivisionId(int value) {
        this.divId = value;
    }

    public String getDivisionName() {
        return divName;
    }

    public void setDivisionName(String value) {
        this.divName = value;
    }

    public void setTeacherId(int value) {
        this.facultyId = value;
    }

    public void setTeacherName(String value) {
        this.facultyName = value;
    }

    public void setAssignedFaculty(String value) {
        this.facultyName = value;
    }
}
