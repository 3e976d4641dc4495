/*
 * Links a subject, with its code and name, to the class and division it is taught in, plus a
 * tcsId, all as strings filled by Gson from the annotated keys. FacultySubjectList carries a list
 * of these under "facultySubject".
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FacultySubjectInfo implements Serializable{

    @SerializedName("DivId")
    private String divId;

    @SerializedName("TcsId")
    private String tcsId;

    @SerializedName("SubId")
    private String subjectId;

    /**
     * subjectCode has no getter, so after deserialization it can only be read inside the object.
     */
    @SerializedName("SubCode")
    private String subjectCode;

    @SerializedName("SubName")
    private String subjectName;

    @SerializedName("DivName")
    private String divName;

    @SerializedName("ClassId")
    private String classId;

    @SerializedName("ClassName")
    private String className;

    public FacultySubjectInfo() {

    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getDivId() {
        return divId;
    }

    public String getDivName() {
        return divName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTcsId() {
        return tcsId;
    }
}
