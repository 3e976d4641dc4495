/*
 * A remark read from JSON: the remark text, a description bound to the key Discription, and a user
 * name, each with a getter.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class RemarkEntry {
    public String getDiscription() {
        return discription;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserName() {
        return userName;
    }

    @SerializedName("Remark")
    String remark;

    @SerializedName("Discription")
    String discription;

    @SerializedName("UserName")
    String userName;
}
