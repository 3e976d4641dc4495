package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;
import java.util.List;

/**
 * Lookup lists and profiles for registration. The district list is stored but has no getter, so
 * only the state, city and designation lists are readable here.
 */
public class RegistrationData implements Serializable {
    @c_2("FacultyRegistration")
    private FacultyProfile facultyRegistration;
    @c_2("State")
    private List<StateItem> state;
    @c_2("District")
    private List<District> district;
    @c_2("City")
    private List<CityItem> city;
    @c_2("Designation")
    private List<Designation> designation;
    @c_2("StudentInfo")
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
