/*
 * Holds a user id and name, both strings, parsed by Gson and read through getters.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class UserItem {
    @SerializedName("UserId")
    String userId;
    @SerializedName("UserName")
    String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
