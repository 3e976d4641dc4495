/*
 * Pairs a subject with a medium, each as a string ID and name filled by Gson, and adds a selected
 * flag that callers toggle.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class SubjectMedium{

    public SubjectMedium(){

    }

    @SerializedName("MediumId")
    private String mediumId;

    @SerializedName("MediumName")
    private String mediumName;

    @SerializedName("SubjectId")
    private String subjectId;

    @SerializedName("SubjectName")
    private String subjectName;

    /**
     * This field has no annotation, so Gson's default key is "selected"; if that key is absent it
     * starts false.
     */
    private boolean selected;

    public String getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
