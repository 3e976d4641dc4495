/*
 * Keeps one subject type (program) of a school for Realm, with the type id kept as text and also
 * exposed under program names.
 */
package entity;

import io.realm.RealmObject;

/**
 * Stored subject type (program) of a school (ProgramRepository).
 */
public class ProgramEntity extends RealmObject {

    private int schoolId;
    /**
     * subjectTypeId is a String; getProgramId returns it unchanged and getProgramName returns
     * subjectTypeName, so both program getters follow the setSubjectType* setters.
     */
    private String subjectTypeId;
    private String subjectTypeName;

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSubjectTypeId() {
        return subjectTypeId;
    }

    public void setSubjectTypeId(String subjectTypeId) {
        this.subjectTypeId = subjectTypeId;
    }

    public String getSubjectTypeName() {
        return subjectTypeName;
    }

    public void setSubjectTypeName(String subjectTypeName) {
        this.subjectTypeName = subjectTypeName;
    }

    public String getProgramId() {
        return subjectTypeId;
    }

    public String getProgramName() {
        return subjectTypeName;
    }
}
