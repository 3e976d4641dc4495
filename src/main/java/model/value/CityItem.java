package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;

/**
 * districtId is stored but has no getter. Only the id, the name and the selected flag are read.
 */
public class CityItem implements Serializable {

    @c_2("DistrictId")
    private int districtId;
    @c_2("CityName")
    private String cityName;
    @c_2("CityId")
    private int cityId;
    @c_2("Selected")
    private boolean selected;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public boolean isSelected() {
        return selected;
    }
}
