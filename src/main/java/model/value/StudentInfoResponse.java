/*
 * Holds a student's details as three key-value lists, one each for student, contact and postal
 * information, alongside whatever BaseResponse holds. Each list is null when its JSON key is
 * absent.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class StudentInfoResponse extends BaseResponse implements Serializable {
    @SerializedName("StudentInfo") private List<KeyValueItem> studentInfo;
    @SerializedName("ContactInfo") private List<KeyValueItem> contactInfo;
    @SerializedName("PostalInfo") private List<KeyValueItem> postalInfo;

    public List<KeyValueItem> getContactInfo() {
        return contactInfo;
    }

    public List<KeyValueItem> getPostalInfo() {
        return postalInfo;
    }

    public List<KeyValueItem> getStudentInfo() {
        return studentInfo;
    }
}
