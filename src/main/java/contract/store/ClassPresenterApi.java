package contract.store;

/**
 * Validates and saves a class; isClassNameTaken returns only a boolean verdict.
 */
public interface ClassPresenterApi {
    boolean isClassNameTaken(String str,int click);

    void createClass(int categoryid, String size, int position);
}
