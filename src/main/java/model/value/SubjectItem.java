/*
 * Holds a subject name and ID read from JSON, plus a position that the caller sets.
 */
package model.value;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public class SubjectItem implements Serializable {
    @SerializedName("SubjectName")
    private String subjectName;

    @SerializedName("SubjectId")
    private int subjectId;

    private int position;

    public int getPosition() {
        return position;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
