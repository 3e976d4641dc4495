/*
 * Screen callbacks for a notice: title, detail, a message, or a short-coded error.
 */
package contract.data;

public interface NoticeView {
    void hideProgress();

    void showNoticeTitle(String title);

    void showNoticeDetail(String detail);

    void showNoticeError(short code, String errorMessage);

    void showNoticeMessage(String message);
}
