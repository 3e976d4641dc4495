/*
 * Extends BaseResponse with the faculty list from the FacultyList key, which is null when that key
 * is absent.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FacultyListResponse  extends BaseResponse implements Serializable {
    public List<FacultyItem> getFacultyList() {
        return facultyList;
    }

    @SerializedName("FacultyList")
    private List<FacultyItem> facultyList;
}
