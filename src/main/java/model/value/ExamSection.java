/*
 * Gson-mapped exam section that pairs a string id with its name; a key missing from the JSON
 * leaves its field null.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class ExamSection {
   @SerializedName("ExamSectionId")
    String examSectionId;
   @SerializedName("ExamSectionName")
    String examSectionName;

    public String getExamSectionId() {
        return examSectionId;
    }

    public String getExamSectionName() {
        return examSectionName;
    }
}
