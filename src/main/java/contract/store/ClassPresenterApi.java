package contract.store;

/**
 * Validates and saves a class; isClassValid returns only a boolean verdict.
 */
public interface ClassPresenterApi {
    boolean isClassValid(String str,int click);

    void saveClass(int categoryid, String size, int position);
}
