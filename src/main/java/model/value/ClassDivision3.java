/*
 * Class-and-division row for a school as decoded by Gson: numeric ids for class, division and
 * medium, their display names, and two flags. Every field except isMedium also has a setter, so an
 * instance can be built or edited in code as well as read from JSON. The id fields are primitive
 * int, so a key missing from the JSON reads back as 0 rather than null.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

/**
 * An item representing class and division details of a school.
 */
public class ClassDivision3 {

    @SerializedName("ClassId")
    private int classId;

    @SerializedName("MediumName")
    private String mediumName;

    @SerializedName("ClassName")
    private String className;

    @SerializedName("DivName")
    private String divName;

    @SerializedName("MediumId")
    private int mediumId;

    /**
     * Read by isStatus(), and the only flag that can be changed after decoding, through setStatus.
     */
    @SerializedName("Status")
    private boolean status;

    /**
     * Set only from the "IsMedium" key; there is no setter, so an instance built by hand leaves it
     * false.
     */
    @SerializedName("IsMedium")
    private boolean isMedium;

    @SerializedName("DivId")
    private int divId;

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

    public int getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isMedium() {
        return isMedium;
    }

    public void setStatus(boolean status) {
        this.status = status;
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

    public void setMediumId(int mediumId) {
        this.mediumId = mediumId;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

}
