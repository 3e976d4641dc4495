/*
 * Holds one division of a class for Realm together with its class, school, medium and
 * configuration ids. Each stored field is one column, but several accessors share it, so the
 * division id, the division name and the status flag can each be set or read under several names.
 * getId and getName return the class rather than the division. The medium flag and the checkStatus
 * text are separate fields and do not follow status.
 */
package entity;

import io.realm.RealmObject;

/**
 * Stored division of a class (DivisionRepository). The division is also read under the names
 * division/section, its class as id/name, and status as active.
 */
public class SectionItem extends RealmObject {

    /**
     * divId is written by setDivId and setSectionId and read by getDivId, getDivisionId and
     * getSectionId; setSectionId(4) makes getDivisionId() return 4.
     */
    private int divId;
    /**
     * divName is written by setDivName and setSectionName and read by getDivName, getDivisionName
     * and getSectionName.
     */
    private String divName;
    /**
     * getId returns classId and getName returns className, not the division's id or name.
     */
    private int classId;
    private String className;
    private int schoolId;
    /**
     * status is set by setStatus or setChecked and read by isStatus, isChecked and isActive;
     * setChecked(true) makes isActive() true.
     */
    private boolean status;
    private int mediumId;
    private String mediumName;
    /**
     * medium is a boolean apart from mediumId and mediumName; setting one leaves the others
     * unchanged.
     */
    private boolean medium;
    /**
     * checkStatus is text and is not derived from status; setChecked changes only the boolean.
     */
    private String checkStatus;
    /**
     * configurationId has no alias and is stored as given.
     */
    private int configurationId;

    public int getDivId() {
        return divId;
    }

    public void setDivId(int divId) {
        this.divId = divId;
    }

    public String getDivName() {
        return divName;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getMediumId() {
        return mediumId;
    }

    public void setMediumId(int mediumId) {
        this.mediumId = mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

    public boolean isMedium() {
        return medium;
    }

    public void setMedium(boolean medium) {
        this.medium = medium;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    /** A configured division (status) shows checked. */
    public boolean isChecked() {
        return status;
    }

    public void setChecked(boolean checked) {
        this.status = checked;
    }

    public int getConfigurationId() {
        return configurationId;
    }

    public void setConfigurationId(int configurationId) {
        this.configurationId = configurationId;
    }

    public int getDivisionId() {
        return divId;
    }

    public String getDivisionName() {
        return divName;
    }

    public int getSectionId() {
        return divId;
    }

    public void setSectionId(int value) {
        this.divId = value;
    }

    public String getSectionName() {
        return divName;
    }

    public void setSectionName(String value) {
        this.divName = value;
    }

    public boolean isActive() {
        return status;
    }

    public int getId() {
        return classId;
    }

    public String getName() {
        return className;
    }
}
