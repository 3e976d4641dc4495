/*
 * Progress callbacks for a screen that receives a StudentProfileResponse, a general BaseResponse,
 * and city, district and state lists. Status results arrive as a BaseResponse paired with a short
 * index.
 */
package view.callback;

import java.util.List;

import model.value.BaseResponse;
import model.value.CityItem;
import model.value.District;
import model.value.StateItem;
import model.value.StudentProfileResponse;

public interface SearchView {

    void showProgress();

    void onFinish();

    void onProfileLoaded(StudentProfileResponse response);

    void onResponse(BaseResponse response);

    void onCitiesLoaded(List<CityItem> items);

    void onDistrictsLoaded(List<District> districts);

    void onStatesLoaded(List<StateItem> items);

    void onStatusResponse(short index, BaseResponse response);
}
