package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfigStatus implements Serializable {

    public boolean isConfigured() {
        return isAllConfigured;
    }

    @SerializedName("DivisionCount")
    private int divisionCount;
    @SerializedName("SubjectCount")
    private int subjectCount;
    @SerializedName("FacultyCount")
    private int facultyCount;
    @SerializedName("ClassTeacherCount")
    private int classTeacherCount;
    @SerializedName("SubjectTeacherCount")
    private int subjectTeacherCount;
    /**
     * The field is named isAllConfigured but binds to "AllConfigured". A missing key reads as
     * false, so isConfigured() cannot tell an absent key from an explicit false.
     */
    @SerializedName("AllConfigured")
    private boolean isAllConfigured;
    @SerializedName("StudentCount")
    private int studentCount;

    @SerializedName("Message")
    private String message;
}
