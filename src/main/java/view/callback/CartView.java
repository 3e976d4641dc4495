/*
 * Callbacks for a screen that shows progress while it receives registration data and city and
 * state lists. Cart, status, upload and delete requests report back as BaseResponse or
 * UploadResponse results, with status responses paired with a short index.
 */
package view.callback;

import java.util.List;

import model.value.BaseResponse;
import model.value.CityItem;
import model.value.RegistrationData;
import model.value.StateItem;
import model.value.UploadResponse;

public interface CartView {

    void showProgress();

    void onFinish();

    void onRegistrationLoaded(RegistrationData data);

    void onCitiesLoaded(List<CityItem> items);

    void onStatesLoaded(List<StateItem> items);

    void onStatusResponse(short index, BaseResponse response);

    void onCartResponse(BaseResponse response);

    void onUploaded(UploadResponse response);

    void onDeleted(BaseResponse response);
}
