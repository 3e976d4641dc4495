package model.callback;

/**
 * Implemented by ErrorRemoteHandler, which gives the parameters its own names and maps them to
 * request keys.
 */
public interface UserCallback {
    void onUserFive(String userId, String type, String school, String college, String card);
    void onUserSeven(String userId, String type, String school, String college, String token, String cardNumber, String broken);
    void onUserTriple(String userId, String type, String requestFrom);
    void onUserPair(String type, String userType);
    void onUserOne(String id);
}
