/*
 * Server reply extending BaseResponse that adds ClassDivision and StudentDetail lists; either list
 * is null when its key is absent, and the getters return the stored lists directly.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class StudentListResponse extends BaseResponse {

    @SerializedName("ClassDivisionList")
    private List<ClassDivision> classDivisionList;

    @SerializedName("StudentDetailList")
    private List<StudentDetail> studentDetailList;

    public StudentListResponse () {}

    public List<ClassDivision> getClassDivisionList() {
        return classDivisionList;
    }

    public List<StudentDetail> getStudentDetailList() {
        return studentDetailList;
    }

}
