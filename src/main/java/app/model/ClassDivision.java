/*
 * Holds a class and division pair, with ids, names and a status flag, read from JSON by Gson using
 * the keys in each SerializedName.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ClassDivision {

    /**
     * A missing key leaves the id at 0 and the name at null.
     */
    @SerializedName("DivId")
    private int divId;
    @SerializedName("DivName")
    private String divName;
    @SerializedName("ClassId")
    private int classId;
    @SerializedName("ClassName")
    private String className;
    @SerializedName("Status")
    private boolean status;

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
}
