package presenter;

import network.DownloadBody;

/**
 * Callbacks for receipts; the document arrives as DownloadBody.
 */
public interface ReceiptPresenter {
    void showMessage(String msg);

    void showReceipt(DownloadBody body);

    void showReceiptDetails(String first, String second, String third);
}
