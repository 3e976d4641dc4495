package model.callback;

/**
 * Device info and Android version are passed as strings.
 */
public interface AccountCallback {
    void onAccountPair(String school, String accountType);
    void onAccountTriple(String eventId, String deviceInfo, String androidVersion);
    void onAccountPairB(String deviceInfo, String androidVersion);
}
