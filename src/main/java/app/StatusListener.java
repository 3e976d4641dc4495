package app;

import net.DownloadBody;

/**
 * Start, stop and error callbacks for a download that ends in a DownloadBody.
 */
public interface StatusListener {

    void onStart();

    void onStop();

    void onError(String message);

    void onResult(DownloadBody body);
}
