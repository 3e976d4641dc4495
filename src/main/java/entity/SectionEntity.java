/*
 * Keeps one section of a class for Realm, scoped by school and class id, with an int section id, a
 * name and a text value, sectionData, that nothing in this class parses.
 */
package entity;

import io.realm.RealmObject;

/**
 * Stored section of a class (SectionRepository).
 */
public class SectionEntity extends RealmObject {

    private int schoolId;
    private int classId;
    private int sectionId;
    private String sectionName;
    /**
     * sectionData is stored as given, including null; any structure inside it is for its readers
     * to interpret.
     */
    private String sectionData;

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

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSectionData() {
        return sectionData;
    }

    public void setSectionData(String sectionData) {
        this.sectionData = sectionData;
    }
}
