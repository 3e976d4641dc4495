/*
 * Holds society details parsed by Gson. Only the name has a getter, and only the id and name can
 * be set. The short name, EstYear value and address are therefore carried only through parsing and
 * serialization.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SocietyInfo implements Serializable {
    @SerializedName("SocietyId")
    private String societyId;
    @SerializedName("SocietyName")
    private String societyName;
    @SerializedName("SocietyShortName")
    private String societyShortName;
    @SerializedName("EstYear")
    private String estYear;
    @SerializedName("SocietyAddress")
    private String societyAddress;

    public String getSocietyName() {
        return societyName;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }
}
