/*
 * Screen callbacks that get a parsed JSONObject with its code and message as strings.
 */
package contract.data;

import org.json.JSONObject;

public interface JsonResponseView {
    void showResponse(JSONObject json, String code, String message);

    void showError(short code, String errorMessage);

    void showMessage(String message);
}
