/*
 * Wrapper for the TripList JSON array of TripLocation entries; the list is null when the key is
 * missing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TripListResponse {

    @SerializedName("TripList")
    private List<TripLocation> tripList;

    public TripListResponse() {}

    public List<TripLocation> getTripList() {
        return tripList;
    }

    public void setTripList(List<TripLocation> tripList) {
        this.tripList = tripList;
    }
}
