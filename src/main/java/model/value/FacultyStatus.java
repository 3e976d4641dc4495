/*
 * Holds a faculty status record bound to JSON keys by Gson: a numeric record ID, an update flag
 * and a numeric state.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class FacultyStatus {

    public FacultyStatus(){

    }

    @SerializedName("Id")
    private int recordId;

    /**
     * Only deserialization can set this field, because the class offers neither a getter nor a
     * setter for it.
     */
    @SerializedName("UpdateStatus")
    private boolean updateStatus;

    @SerializedName("FacultyState")
    private int facultyState;

    public int getFacultyState() {
        return facultyState;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setFacultyState(int facultyState) {
        this.facultyState = facultyState;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }
}
