/*
 * Screen callbacks for an upload: progress and count as current-of-total pairs, an UploadResult,
 * status text, and int-coded errors through showUploadError or showFailure.
 */
package contract.data;

import model.value.UploadResult;

public interface UploadProgressView {
    void hideProgress();

    void showUploadResult(UploadResult result);

    void showProgress(int current, int total);

    void showCount(int current, int total);

    void showUploadError(int code, String errorMessage);

    void showMessage(String message);

    void showStatus(String status);

    void showFailure(int code, String errorMessage);
}
