package view.callback;

import java.util.List;

import model.value.BaseResponse;
import model.value.CityItem;
import model.value.District;
import model.value.StateItem;

/**
 * Callbacks for city, state and district lists, general responses and indexed status responses.
 */
public interface FavoriteView {

    void onStart();

    void onFinish();

    void onResponse(BaseResponse remarks);

    void onCitiesLoaded(List<CityItem> items);

    void onStatesLoaded(List<StateItem> items);

    void onDistrictsLoaded(List<District> districts);

    void onStatusResponse(short index, BaseResponse response);
}
