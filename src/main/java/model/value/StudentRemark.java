/*
 * Holds one student's remark from JSON, with its ID, the student's name and an approval flag. It
 * also carries a selected flag that callers set and read.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class StudentRemark {

    public StudentRemark(){

    }

    @SerializedName("StudentRemarkId")
    String studentRemarkId;

    /**
     * The key is "Studentname" with a lowercase n, and because Gson matches exactly, a payload
     * using "StudentName" would not fill this field.
     */
    @SerializedName("Studentname")
    String studentName;

    @SerializedName("Remark")
    String remark;

    @SerializedName("IsApproved")
    boolean approved;

    boolean selected;

    public String getRemark() {
        return remark;
    }

    public String getStudentRemarkId() {
        return studentRemarkId;
    }

    public String getStudentName() {
        return studentName;
    }

    public boolean isApproved() {
        return approved;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
