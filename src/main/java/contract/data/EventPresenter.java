package contract.data;

/**
 * Callbacks for events; error codes are short.
 */
public interface EventPresenter {
    void showEventMessage(String recs);

    void hideProgress();

    void showEventStatus(String recipients,String detailCategory,String mStatusField);

    void showEventError(short code, String revicedDate);
}
