package presenter;

/**
 * Receives the photo reply from OtpRemoteSenderB.
 */
public interface PhotoPresenter {
    void onRequestError(short code, String error);
    void onPhotoResponse(String result);
}
