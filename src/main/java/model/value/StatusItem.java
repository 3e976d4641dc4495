/*
 * Holds a status id and name, both strings, read by Gson and exposed through getters only.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class StatusItem {
    @SerializedName("StatusId")
    String statusId;
    @SerializedName("StatusName")
    String statusName;

    public String getStatusId() {
        return statusId;
    }

    public String getStatusName() {
        return statusName;
    }
}
