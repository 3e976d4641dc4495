package contract.data;

/**
 * Callbacks for mediums. showMediumCount takes two ints, and error codes are short.
 */
public interface MediumPresenter {

    void showMediumList(String detailCategory, String sharedValues);

    void hideProgress();

    void showMediumCount(int count,int mediumId);

    void showMediumDetail(String substring);

    void showMediumError(short unknownHost,String detailCategory);

    void showMediumMessage(String errorDescription);

    void showMediumName(String name);

    void showMediumStatus(String status);
}
