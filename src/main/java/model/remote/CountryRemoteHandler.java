/*
 * Turns address calls into POST requests through HttpRequestTask and reports each outcome to the
 * CountryPresenter given at construction. Each method builds a fresh ServiceUrl and an ordered
 * parameter map, then executes a task whose onStart, onFailure and onSuccess are routed to
 * presenter methods. The response string is handed on unparsed. The presenter is the only state
 * the three methods share.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.CountryCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import presenter.CountryPresenter;

public class CountryRemoteHandler implements CountryCallback {

    /**
     * Receives the progress, error and result callbacks of all three requests.
     */
    private CountryPresenter presenter;

    public CountryRemoteHandler(CountryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void fetchStates(String countryId) {


        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("countryId", countryId);

        // execute() starts the request; this method returns at once, and the outcome arrives later
        // through the ResponseCallback.
        HttpRequestTask task = new HttpRequestTask(url.getStateUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                presenter.showProgress();
            }

            @Override
            public void onFailure(short code, String error) {
                presenter.onRequestError(code, error);
            }

            @Override
            public void onSuccess(String result) {
                presenter.onStatesLoaded(result);
            }

        });
        task.execute();
    }

    @Override
    public void saveAddress(String houseName, String street, String city, String collegeId, String email) {


        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The five arguments go, in order, under the keys country, state, city, type and id; a
        // LinkedHashMap iterates them in this insertion order.
        params.put("country", houseName);
        params.put("state", street);
        params.put("city", city);
        params.put("type", collegeId);
        params.put("id", email);

        HttpRequestTask task = new HttpRequestTask(url.getCheckAddressUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                presenter.showProgress();
            }

            @Override
            public void onFailure(short code, String error) {
                // A failed request here goes to onAddressUpdate with its code and message, not to
                // onRequestError as in the other two methods.
                presenter.onAddressUpdate(code, error);
            }

            @Override
            public void onSuccess(String result) {
                presenter.onAddressChecked(result);
            }

        });
        task.execute();
    }

    @Override
    public void deleteAddress(String addressId) {


        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", addressId);

        HttpRequestTask task = new HttpRequestTask(url.getCityUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {
            // This onStart is empty, so no progress is shown for this request, unlike fetchStates
            // and saveAddress.
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(short code, String error) {
                presenter.onRequestError(code, error);
            }

            @Override
            public void onSuccess(String result) {
                // The result of this request is delivered through onCitiesLoaded.
                presenter.onCitiesLoaded(result);
            }

        });
        task.execute();
    }
}
