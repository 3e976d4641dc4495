/*
 * Groups the country, state, district and city lists read from one JSON payload. The country list
 * comes from the singular key Country while the others use plural keys, and any list whose key is
 * missing stays null.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class LocationData implements Serializable {
    @SerializedName("Country") private List<Country> countries;
    @SerializedName("States") private List<StateItem> states;
    @SerializedName("Districts") private List<District> districts;
    @SerializedName("Cities") private List<CityItem> cities;

    public List<CityItem> getCities() {
        return cities;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public List<District> getDistricts() {
        return districts;
    }

    public List<StateItem> getStates() {
        return states;
    }
}
