/*
 * Upload callbacks: loading, success data, or an int-coded error.
 */
package presenter;


public interface UploadView {
    void showLoading();

    void showSuccess(String data);

    void showError(int code, String errorMessage);
}
