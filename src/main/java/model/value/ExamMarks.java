/*
 * Gson-mapped row of one subject's exam marks. Every field, the marks included, is kept as the
 * string the JSON supplies, so callers must parse any numbers themselves.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class ExamMarks {
    /**
     * The annotations bind the capitalised JSON keys; any key absent from the JSON leaves its
     * field null.
     */
    @SerializedName("SubjectName")
    String subjectName;
    @SerializedName("ExamType")
    String examType;
    @SerializedName("MultipleExam")
    String multipleExam;
    @SerializedName("SubExamName")
    String subExamName;
    @SerializedName("MaxMarks")
    String maxMarks;
    @SerializedName("ObtMarks")
    String obtMarks;

    public String getExamType() {
        return examType;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public String getMultipleExam() {
        return multipleExam;
    }

    public String getObtMarks() {
        return obtMarks;
    }

    public String getSubExamName() {
        return subExamName;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
