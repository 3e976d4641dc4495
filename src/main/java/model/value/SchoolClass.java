/*
 * Class record for a school, decoded by Gson, with int ids and a name. Setters let all three
 * fields be set in code, but only the name and the school id have getters.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

/**
 * An item representing class details.
 *
 */
public class SchoolClass {

    @SerializedName("SchoolId")
    private int schoolId;
    @SerializedName("ClassId")
    private int classId;
    @SerializedName("ClassName")
    private String className;

    public String getClassName() {
        return className;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}
