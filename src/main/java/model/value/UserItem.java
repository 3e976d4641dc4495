package model.value;

import d.b.b.v.c_2;

/**
 * User id kept as a string. Read-only, with no setters.
 */
public class UserItem {
    @c_2("UserId")
    String userId;
    @c_2("UserName")
    String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
