package model.callback;

/**
 * Same shape as TripleTextCallback, but with a separate method name.
 */
public interface TripleTextBCallback {
    void onTripleTextB(String mon, String tue, String wed);
}
