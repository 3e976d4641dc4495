/*
 * Describes one division of a class, pairing numeric class and division IDs with their names, plus
 * the SepClassName string beside ClassName.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClassDivision implements Serializable {
    /**
     * A missing ID key reads as 0, which callers cannot tell apart from a real ID of 0.
     */
    @SerializedName("DivId")
    private int divId;
    @SerializedName("ClassName")
    private String className;
    @SerializedName("ClassId")
    private int classId;
    @SerializedName("SepClassName")
    private String sepClassName;
    @SerializedName("DivName")
    private String divName;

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

    public String getSepClassName() {
        return sepClassName;
    }
}
