/*
 * Holds one student's attendance row as read from JSON by Gson, with each field matched to the
 * JSON key named in its annotation. Only the status text and status id can be changed after
 * parsing, so a caller can update a row in place while the rest stays as received.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class AttendanceRecord3 {
    @SerializedName("ClassID")
    private String classId;
    @SerializedName("StudID")
    private String studId;
    @SerializedName("RollNumber")
    private String rollNumber;
    @SerializedName("StudName")
    private String studName;
    @SerializedName("AtdStatus")
    private String atdStatus;
    @SerializedName("AtdStatID")
    private String atdStatId;
    @SerializedName("Atdid")
    private int atdid;
    @SerializedName("AtdLock")
    private boolean atdLock;


    public int getAtdid() {
        return atdid;
    }

    public String getAtdStatus() {
        return atdStatus;
    }

    public String getAtdStatId() {
        return atdStatId;
    }

    public String getClassId() {
        return classId;
    }

    public String getRollNumber() {

        // An empty roll number is reported as "0", so "" gives "0" while "12" passes through
        // unchanged; the field must not be null here, since equals is called on it.
        if (rollNumber.equals("")) {
            return "0";
        }

        return rollNumber;
    }

    public String getStudId() {
        return studId;
    }

    public String getStudName() {
        return studName;
    }

    public boolean isAtdLock() {
        return atdLock;
    }

    public void setAtdStatus(String atdStatus) {
        this.atdStatus = atdStatus;
    }

    public void setAtdStatId(String atdStatId) {
        this.atdStatId = atdStatId;
    }

}
