package presenter;

/**
 * Receives state, city and address replies from CountryRemoteHandler.
 */
public interface CountryPresenter {
    void showProgress();
    void onRequestError(short code, String error);
    void onStatesLoaded(String result);
    void onAddressUpdate(short code, String error);
    void onAddressChecked(String result);
    void onCitiesLoaded(String result);
}
