/*
 * Holds an exam class id and name parsed by Gson. The fields are package-private, so classes in
 * this package can read them without the getters.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class ExamClass {
    @SerializedName("ExamClassId")
    String examClassId;
    @SerializedName("ExamClassName")
    String examClassName;

    public String getExamClassId() {
        return examClassId;
    }

    public String getExamClassName() {
        return examClassName;
    }
}
