package model.value;

import d.b.b.v.c_2;

/**
 * Status pair held as strings, unlike the int ids of StatusRecord.
 */
public class StatusItem {
    @c_2("StatusId")
    String statusId;
    @c_2("StatusName")
    String statusName;

    public String getStatusId() {
        return statusId;
    }

    public String getStatusName() {
        return statusName;
    }
}
