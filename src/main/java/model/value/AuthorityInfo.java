/*
 * Public fields bound to one authority record's JSON keys; only the authority path also has a
 * getter.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class AuthorityInfo {

    @SerializedName("PaySubDeparmentId")
    public String paySubDepartmentId;

    @SerializedName("EstbPassingAuthorityId")
    public String estbPassingAuthorityId;

    @SerializedName("AuthorityPath")
    public String authorityPath;

    public String getAuthorityPath() {
        return authorityPath;
    }

    /**
     * The 0 initializer stays when Srno is absent, since Gson can build the object through the
     * implicit no-argument constructor.
     */
    @SerializedName("Srno")
    public int srno = 0;

}
