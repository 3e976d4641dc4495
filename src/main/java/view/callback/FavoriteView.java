/*
 * Progress callbacks for a screen that receives a registration BaseResponse, city, state and
 * district lists, and a failure carrying a short index with its BaseResponse.
 */
package view.callback;

import java.util.List;

import model.value.BaseResponse;
import model.value.CityItem;
import model.value.District;
import model.value.StateItem;

public interface FavoriteView {

    void showProgress();

    void hideProgress();

    void showRegistrationResult(BaseResponse remarks);

    void showCities(List<CityItem> items);

    void showStates(List<StateItem> items);

    void showDistricts(List<District> districts);

    void onFailure(short index, BaseResponse response);
}
