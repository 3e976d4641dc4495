/*
 * One mark to submit: the result detail it updates and the marks obtained, held as a double so a
 * fractional mark such as 7.5 is kept.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class ExamMark {

    public void setMarksObtained(double marksObtained) {
        this.marksObtained = marksObtained;
    }

    public void setResultDetailId(String resultDetailId) {
        this.resultDetailId = resultDetailId;
    }

    @SerializedName("ResultDetailId")
    String resultDetailId;

    @SerializedName("MarksObtained")
    double marksObtained;
}
