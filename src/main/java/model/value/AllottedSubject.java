/*
 * Holds one subject allotment, linking a faculty member to a class, division and subject, as read
 * from JSON by Gson through the annotated keys. Equality and hashing are overridden so that
 * instances compare by content rather than by reference, including inside hash-based collections.
 */
package model.value;

import android.text.TextUtils;
import com.google.gson.annotations.SerializedName;

public class AllottedSubject {
    @SerializedName("TcsId") private int tcsId;
    @SerializedName("FacultyId") private int facultyId;
    @SerializedName("ClassId") private int classId;
    @SerializedName("DivId") private int divId;
    @SerializedName("SubId") private int subId;
    @SerializedName("FacultyName") private String facultyName;
    @SerializedName("ClassName") private String className;
    @SerializedName("DivName") private String divName;
    @SerializedName("SubName") private String subName;
    @SerializedName("Status") private int status;
    /**
     * This key is lowercase, unlike every other key here, and the field has a setter but no
     * getter, so it is only filled by setMediumId or by deserialization.
     */
    @SerializedName("mediumId") private int mediumId;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getDivId() {
        return divId;
    }

    public String getDivName() {
        return divName;
    }

    public int getFacultyId() {
        return facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public int getStatus() {
        return status;
    }

    public int getSubId() {
        return subId;
    }

    public String getSubName() {
        return subName;
    }

    public int getTcsId() {
        return tcsId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDivId(int divId) {
        this.divId = divId;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    public void setFacultyId(int facultyId) {
        this.facultyId = facultyId;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public void setMediumId(int mediumId) {
        this.mediumId = mediumId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setTcsId(int tcsId) {
        this.tcsId = tcsId;
    }

    /**
     * Two subjects are equal when the five ids and four names all match. Status and medium id are
     * ignored, so a subject with Status 1 equals one with Status 0 if the ids and names agree.
     * Names go through TextUtils.equals, which treats two nulls as equal and null against text as
     * unequal. A null or non-AllottedSubject argument gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AllottedSubject) {
            AllottedSubject subj = (AllottedSubject) obj;
            return this.tcsId == subj.tcsId && this.facultyId == subj.facultyId && this.divId == subj.divId && this.subId == subj.subId
                    && this.classId == subj.classId && TextUtils.equals(this.facultyName, subj.facultyName)
                    && TextUtils.equals(this.className, subj.className) && TextUtils.equals(this.divName, subj.divName)
                    && TextUtils.equals(this.subName, subj.subName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null name counts as 0. Equal objects have equal names and therefore equal
        // hashes. The sum ignores order, so objects with swapped names share a hash, which is
        // permitted.
        return (facultyName == null ? 0 : facultyName.hashCode()) + (className == null ? 0 : className.hashCode())
                + (divName == null ? 0 : divName.hashCode()) + (subName == null ? 0 : subName.hashCode());
    }
}
