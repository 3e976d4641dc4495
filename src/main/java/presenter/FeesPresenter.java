package presenter;

import network.DownloadBody;

/**
 * Callbacks for fees. The document arrives as DownloadBody, and errors carry an int code.
 */
public interface FeesPresenter {


    void showFees(DownloadBody data);

    void showFeesMessage(String numberSuccess);

    void showFeesDate(String numberEmpty);

    void showFeesAmount(String size);

    void showFeesError(int code, String error);

    void showFeesStatus(String status, String detail);

    void showFeesRef(String size, String reference);

    void hideProgress();

    void showFeesDetails(String first, String second, String third);

}
