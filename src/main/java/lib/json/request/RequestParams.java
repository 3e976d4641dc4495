package lib.json.request;

import com.google.gson.JsonObject;

/**
 * Named values collected in order; toString gives them as one JSON object.
 */
public class RequestParams {

    private final JsonObject values = new JsonObject();

    public void addNumber(String name, Number value) {
        values.addProperty(name, value);
    }

    public void addString(String name, String value) {
        values.addProperty(name, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
