/*
 * Exam class entry decoded by Gson: a name and an id, both kept as strings and read only through
 * the two getters.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class ExamClass2 {

    public String getExamClassName() {
        return examClassName;
    }

    public String getExamClassId() {
        return examClassId;
    }

    @SerializedName("ExamClassName")
    String examClassName;

    @SerializedName("ExamClassId")
    String examClassId;
}
