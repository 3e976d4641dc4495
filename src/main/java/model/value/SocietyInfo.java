package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;

/**
 * Only societyName can be read. The short name, year and address are stored with no getter or
 * setter, and only id and name have setters.
 */
public class SocietyInfo implements Serializable {
    @c_2("SocietyId")
    private String societyId;
    @c_2("SocietyName")
    private String societyName;
    @c_2("SocietyShortName")
    private String societyShortName;
    @c_2("EstYear")
    private String estYear;
    @c_2("SocietyAddress")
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
