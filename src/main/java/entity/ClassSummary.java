/*
 * Keeps one class of a school for Realm with the same three fields as ClassEntity, but as a
 * separate stored type with no getName alias.
 */
package entity;

import io.realm.RealmObject;

/**
 * Stored class of a school as listed by GroupRepository.
 */
public class ClassSummary extends RealmObject {

    /**
     * No setter checks its input; a 0 id or a null name is stored as given.
     */
    private int classId;
    private String className;
    private int schoolId;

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
}
