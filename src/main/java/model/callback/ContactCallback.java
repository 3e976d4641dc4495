package model.callback;

/**
 * onRecord takes four untyped strings, so argument order is the only contract.
 */
public interface ContactCallback {
    void onRecord(String t1, String t2, String t3, String t4);
    void onNameRecord(String firstName, String lastName, String collegeId);
    void onEmail(String email, String password);
}
