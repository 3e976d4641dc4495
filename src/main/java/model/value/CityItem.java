package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A city entry parsed by Gson, with numeric ids and a selected flag from the server. The district
 * id is parsed but has no getter, and the flag is false when absent.
 */
public class CityItem implements Serializable {

    @SerializedName("DistrictId")
    private int districtId;
    @SerializedName("CityName")
    private String cityName;
    @SerializedName("CityId")
    private int cityId;
    @SerializedName("Selected")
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
