package model.value;

import com.google.gson.annotations.SerializedName;

/**
 * Records whether homework was assigned on a given date string.
 */
public class HomeworkItem {
    @SerializedName("Date")
    private String date;
    /**
     * This is a boxed Boolean, so a missing or null key leaves it null rather than false, and
     * unboxing it then throws.
     */
    @SerializedName("IsHomeworkAssigned")
    private Boolean isHomeworkAssigned;

    public String getDate() {
        return date;
    }

    public Boolean getIsHomeworkAssigned() {
        return isHomeworkAssigned;
    }
}
