/*
 * Wraps the "facultySubject" JSON array as a list of FacultySubjectInfo; the getter returns null
 * when that key is absent.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FacultySubjectList {

    @SerializedName("facultySubject")
    List<FacultySubjectInfo> facultySubjects;

    public FacultySubjectList() {
    }

    public List<FacultySubjectInfo> getFacultySubjects() {
        return facultySubjects;
    }
}
