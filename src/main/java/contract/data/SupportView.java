package contract.data;

/**
 * Callbacks for support; showSupportCode pairs a short with a string.
 */
public interface SupportView {
    void showSupportMessage(String message);

    void hideProgress();

    void showSupportCode(short syncedAt, String contactId);

    void showSupportRequest(String uuid, String subject_message, String detail);
}
