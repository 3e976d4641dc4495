/*
 * Pairs a class ID with its name; the SchoolId value is bound from JSON but has no getter here.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class ClassInfo {
    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    @SerializedName("SchoolId")
    private int schoolId;
    @SerializedName("ClassId")
    private int classId;
    @SerializedName("ClassName")
    private String className;
}
