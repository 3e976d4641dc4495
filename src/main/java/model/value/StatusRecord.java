package model.value;

import d.b.b.v.c_2;

/**
 * Status entry whose id and default flag are plain ints, unlike the string ids in StatusItem.
 */
public class StatusRecord {
    @c_2("statusId")
    public int statusId;
    @c_2("status")
    public String status;
    @c_2("defaultStatus")
    public int defaultStatus;

    public int getDefaultStatus() {
        return defaultStatus;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusId() {
        return statusId;
    }
}
