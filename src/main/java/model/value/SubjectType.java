/*
 * Holds a subject type's ID and name with its school ID, all as strings from JSON; only the type
 * ID and name have getters.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class SubjectType{

    public SubjectType() {

    }

    @SerializedName("SubjectTypeId")
    private String subjectTypeId;

    @SerializedName("SubjectTypeName")
    private String subjectTypeName;

    @SerializedName("SchoolId")
    private String schoolId;

    public String getSubjectTypeId() {
        return subjectTypeId;
    }

    public String getSubjectTypeName() {
        return subjectTypeName;
    }
}
