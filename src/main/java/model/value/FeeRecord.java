/*
 * Holds one student's fee line from JSON: the name, the class, and the applicable, paid and
 * balance amounts.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class FeeRecord {

    @SerializedName("StudentId")
    public int studentId;
    @SerializedName("StudentName")
    public String studentName;
    @SerializedName("ClassName")
    public String className;
    /**
     * The amounts are strings, so any arithmetic needs parsing first; the fields are public as
     * well as having getters, and studentId can be read only through the field.
     */
    @SerializedName("Applicable")
    public String applicable;
    @SerializedName("Paid")
    public String paid;
    @SerializedName("Balance")
    public String balance;

    public String getApplicable() {
        return applicable;
    }

    public String getBalance() {
        return balance;
    }

    public String getClassName() {
        return className;
    }

    public String getPaid() {
        return paid;
    }

    public String getStudentName() {
        return studentName;
    }
}
