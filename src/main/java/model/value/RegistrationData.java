/*
 * Gson target for registration data: a faculty profile, student info, and lists of states,
 * districts, cities and designations. There are getters for everything except the district list.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also needs every nested type to be Serializable; CityItem and
 * StateItem implement it.
 */
public class RegistrationData implements Serializable {
    @SerializedName("FacultyRegistration")
    private FacultyProfile facultyRegistration;
    @SerializedName("State")
    private List<StateItem> state;
    @SerializedName("District")
    private List<District> district;
    @SerializedName("City")
    private List<CityItem> city;
    @SerializedName("Designation")
    private List<Designation> designation;
    @SerializedName("StudentInfo")
    private StudentDetail studentInfo;

    public List<CityItem> getCity() {
        return city;
    }

    public List<Designation> getDesignation() {
        return designation;
    }

    public FacultyProfile getFacultyRegistration() {
        return facultyRegistration;
    }

    public List<StateItem> getState() {
        return state;
    }

    public StudentDetail getStudentInfo() {
        return studentInfo;
    }
}
