package presenter;

import model.value.UploadResult;

/**
 * Callbacks for uploads; the error code is int.
 */
public interface UploadView {
    void hideProgress();

    void showUploadDone(UploadResult result);

    void showUploadError(int code, String errorMessage);

    void showMessage(String message);
}
