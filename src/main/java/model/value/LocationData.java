package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;
import java.util.List;

/**
 * Writing this object out works only if each list and its elements are serializable too. The class
 * adds nothing to ensure that.
 */
public class LocationData implements Serializable {
    @c_2("Country") private List<Country> countries;
    @c_2("States") private List<StateItem> states;
    @c_2("Districts") private List<District> districts;
    @c_2("Cities") private List<CityItem> cities;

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
