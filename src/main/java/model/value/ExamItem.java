/*
 * Describes one exam or sub-exam entry read from JSON, along with a selected flag that callers set
 * and read.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class ExamItem {
    @SerializedName("ClassExamId") private String classExamId;
    @SerializedName("ClassSubExamId") private String classSubExamId;
    @SerializedName("ExamName") private String examName;
    @SerializedName("SubExam") private String subExam;

    /**
     * This field has no key annotation, starts false on each new object and changes only through
     * setSelected.
     */
    private boolean selected;

    public String getClassExamId() {
        return classExamId;
    }

    public String getClassSubExamId() {
        return classSubExamId;
    }

    public String getExamName() {
        return examName;
    }

    public String getSubExam() {
        return subExam;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
