/*
 * Describes a college as delivered in JSON, with Gson filling fields by their @SerializedName
 * keys. Some fields are public and can be read or changed directly, while others are private.
 * Getters exist only for the address description, logo, college name and society name.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class CollegeProfile {

    /**
     * This field is an int, so a missing "CollegeId" key leaves it at 0, and a non-numeric JSON
     * value makes Gson throw while parsing.
     */
    @SerializedName("CollegeId")
    private int collegeId;

    @SerializedName("CollegeName")
    private String collegeName;

    @SerializedName("SocietyName")
    public String societyName;

    @SerializedName("CollegeLogo")
    public String collegeLogo;

    @SerializedName("AddressDes")
    public String addressDescription;

    @SerializedName("PhoneNumber")
    public String phoneNumber;

    @SerializedName("Email")
    public String email;

    @SerializedName("ProjectEndDate")
    private String projectEndDate;

    @SerializedName("UniversityName")
    public String universityName;

    @SerializedName("CollegeCode")
    public String collegeCode;

    @SerializedName("USERLOGIN")
    private String userLogin;

    @SerializedName("USERPASSWORD")
    private String userPassword;


    public CollegeProfile(){

    }

    public String getAddressDescription() {
        return addressDescription;
    }

    public String getCollegeLogo() {
        return collegeLogo;
    }

    public String getCollegeName() {
        return collegeName;
    }

    public String getSocietyName() {
        return societyName;
    }
}
