/*
 * Holds a section's id and name as strings, read from JSON and exposed only through getters.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class Section {


    @SerializedName("SectionId")
    private String sectionId;
    @SerializedName("SectionName")
    private String sectionName;

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }
}
