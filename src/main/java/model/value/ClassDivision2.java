/*
 * Describes one class and one of its divisions within a school, as Gson maps them from capitalized
 * JSON keys.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class ClassDivision2 {

    @SerializedName("SchoolId")
    private int schoolId;
    @SerializedName("ClassId")
    private int classId;
    @SerializedName("ClassName")
    private String className;
    /**
     * divId has a setter but no getter, while className has a getter but no setter; outside the
     * class, a parsed division can be read only through its name.
     */
    @SerializedName("DivId")
    private int divId;
    @SerializedName("DivName")
    private String divName;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getDivName() {
        return divName;
    }

    public int getSchoolId() {
        return schoolId;
    }


    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setDivId(int divId) {
        this.divId = divId;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}
