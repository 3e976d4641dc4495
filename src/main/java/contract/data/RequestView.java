/*
 * Screen callbacks for requests; each onRequest callback passes back the ApiRequest along with its
 * result or error.
 */
package contract.data;

import model.value.ApiRequest;
import model.value.ApiResult;

public interface RequestView {
    void hideProgress();

    void showError(short code, String errorMessage);

    void showMessage(String message);

    void showCount(int first, int second, int third);

    void onRequestSuccess(ApiRequest request, ApiResult result);

    /**
     * The code here is a boxed Short, so it may be null, unlike the primitive short of showError.
     */
    void onRequestError(ApiRequest request, Short code, String errorMessage);

    void onRequestFailure(ApiRequest request, String errorMessage);
}
