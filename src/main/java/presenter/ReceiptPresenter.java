package presenter;

import okhttp3.ResponseBody;

/**
 * Callbacks for receipts; the document arrives as ResponseBody.
 */
public interface ReceiptPresenter {
    void showMessage(String msg);

    void showReceipt(ResponseBody body);

    void showReceiptDetails(String first, String second, String third);
}
