/*
 * Serializable pairing of an exam name with its class exam id, both strings decoded by Gson and
 * exposed read-only.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ExamInfo implements Serializable {
    @SerializedName("ClassExamId")
    private  String classExamId;

    @SerializedName("ExamName")
    private String examName;

    public String getClassExamId() {
        return classExamId;
    }

    public String getExamName() {
        return examName;
    }
}
