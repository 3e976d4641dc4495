/*
 * One student's result row for a subject, decoded by Gson: names, roll number, ids, maximum marks
 * as a double and obtained marks as a string. It also carries remarks and a checked flag outside
 * the JSON keys. Marks, remarks and checked have setters, so an instance can be edited after
 * decoding.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class StudentResult {

    @SerializedName("ResultDetailId")
    String resultDetailId;

    @SerializedName("SubjectId")
    String subjectId;

    @SerializedName("FullName")
    String fullName;

    @SerializedName("FirstName")
    String firstName;

    @SerializedName("MiddleName")
    String middleName;

    @SerializedName("LastName")
    String lastName;

    @SerializedName("StudentId")
    String studentId;

    @SerializedName("RollNumber")
    String rollNumber;

    @SerializedName("MaxMarks")
    double maxMarks;

    /**
     * Kept as a string, unlike maxMarks, so comparing it with the maximum needs a parse first;
     * setMarksObtained stores whatever string it is given.
     */
    @SerializedName("MarksObtained")
    String marksObtained;

    /**
     * "Locked" and "IsLocked" are separate JSON keys: getLocked() returns this string and
     * isLocked() returns the boolean below, and nothing here keeps them consistent.
     */
    @SerializedName("Locked")
    String locked;

    @SerializedName("ExamMarksPatternId")
    String examMarksPatternId;

    @SerializedName("MediumId")
    int mediumId;

    @SerializedName("IsLocked")
    boolean isLocked;

    private String remarks;
    private boolean checked;

    public String getRemarks() {
        return remarks;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLocked() {
        return locked;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public double getMaxMarks() {
        return maxMarks;
    }

    public String getResultDetailId() {
        return resultDetailId;
    }

    public String getRollNumber() {
        return rollNumber;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setMarksObtained(String marksObtained) {
        this.marksObtained = marksObtained;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
