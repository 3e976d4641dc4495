/*
 * Reply for a student profile request. Gson fills the address, registration info and school as
 * single objects, and the society, designation and subscription entries as lists, each from its
 * capitalised key. A field is null whenever its key is absent, and each getter returns the stored
 * reference as is.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StudentProfileResponse implements Serializable {
    public LocationData getAddress() {
        return address;
    }

    public List<Designation> getDesignation() {
        return designation;
    }

    public StudentRegistration getStudentRegistrationInfo() {
        return studentRegistrationInfo;
    }

    public SchoolProfile getSchool() {
        return school;
    }

    public List<SocietyInfo> getSociety() {
        return society;
    }

    public List<SubscriptionItem> getSubscription() {
        return subscription;
    }

    @SerializedName("Address")
    private LocationData address;
    /**
     * Holds the registration details, including the class, division and school IDs, that the
     * StudentRegistration getters expose.
     */
    @SerializedName("StudentRegistrationInfo")
    private StudentRegistration studentRegistrationInfo;
    @SerializedName("Society")
    private List<SocietyInfo> society;
    @SerializedName("School")
    private SchoolProfile school;
    @SerializedName("Designation")
    private List<Designation> designation;
    @SerializedName("Subscription")
    private List<SubscriptionItem> subscription;
}
