/*
 * Carries one student's attendance mark within a recorded session, with every id and the status
 * held as strings and set through setters only.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class AttendanceEntry {
    /**
     * The JSON key is "atdCountId" while the field is attCountId, so renaming the field leaves the
     * wire name unchanged.
     */
    @SerializedName("atdCountId")
    private String attCountId;
    @SerializedName("AttId")
    private String attId;
    @SerializedName("studId")
    private String studentId;
    @SerializedName("attStatus")
    private String attStatus;


    public void setAttCountId(String attCountId) {
        this.attCountId = attCountId;
    }

    public void setAttId(String attId) {
        this.attId = attId;
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
