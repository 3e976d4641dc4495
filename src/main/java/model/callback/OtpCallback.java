package model.callback;

/**
 * Implemented by OtpRemoteSenderB, where the three arguments are posted as id, type and schoolid.
 */
public interface OtpCallback {
    void sendOtp(String mobile, String email, String tag);
}
