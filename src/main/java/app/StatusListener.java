package app;

import okhttp3.ResponseBody;

/**
 * Start, stop and error callbacks for a download that ends in a ResponseBody.
 */
public interface StatusListener {

    void showProgress();

    void hideProgress();

    void onError(String message);

    void onResult(ResponseBody body);
}
