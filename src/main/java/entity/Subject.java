/*
 * Keeps one subject of a school class for Realm: ids, code, name, class, medium and two flags. The
 * active flag is reached through two accessor pairs while selected is separate, and getSubId
 * repeats subjectId without a setter.
 */
package entity;

import io.realm.RealmObject;

/**
 * Stored subject of a school class (SubjectRepository); classId is kept as text.
 */
public class Subject extends RealmObject {

    private int schoolId;
    /**
     * subjectId is a number and subjectCode is separate text; getSubId reads subjectId only.
     */
    private int subjectId;
    private String subjectCode;
    private String subjectName;
    /**
     * active is written by setActive and setCompulsory and read by isActive and isCompulsory;
     * setCompulsory(false) also makes isActive() false.
     */
    private boolean active;
    /**
     * classId is a String here but an int in ClassEntity, so matching the two needs a conversion;
     * for example, class 5 is stored as "5".
     */
    private String classId;
    private String className;
    private int mediumId;
    private String mediumName;
    /**
     * selected is its own field: changing it leaves active, and so isCompulsory, as it was.
     */
    private boolean selected;

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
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

    /** A configured (active) subject shows checked and locked on the subject screen. */
    public boolean isCompulsory() {
        return active;
    }

    public void setCompulsory(boolean compulsory) {
        this.active = compulsory;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSubId() {
        return subjectId;
    }
}
