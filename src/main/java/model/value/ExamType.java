/*
 * Holds an exam type's name and id as read from JSON, with the id taken from the CBSEExamTypeId
 * key; being Serializable, it can travel in a Bundle.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ExamType implements Serializable {
    @SerializedName("ExamTypeName") String examTypeName;
    @SerializedName("CBSEExamTypeId") String examTypeId;

    public String getExamTypeName() {
        return examTypeName;
    }

    public String getExamTypeId() {
        return examTypeId;
    }
}
