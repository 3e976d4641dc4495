package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;
import java.util.List;

/**
 * All three sections use the same KeyValueItem element type, and the getters return the held lists
 * without copying.
 */
public class StudentInfoResponse extends BaseResponse implements Serializable {
    @c_2("StudentInfo") private List<KeyValueItem> studentInfo;
    @c_2("ContactInfo") private List<KeyValueItem> contactInfo;
    @c_2("PostalInfo") private List<KeyValueItem> postalInfo;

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
