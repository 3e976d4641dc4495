/*
 * Holds a result format's id and name as read by Gson. Both stay strings, and the package-private
 * fields can be reached from this package without the getters.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class ExamResultFormat {
    @SerializedName("ExamResultFormatId")
    String examResultFormatId;
    @SerializedName("ExamResultFormatName")
    String examResultFormatName;

    public String getExamResultFormatId() {
        return examResultFormatId;
    }

    public String getExamResultFormatName() {
        return examResultFormatName;
    }
}
