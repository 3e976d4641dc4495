/*
 * Holds one generic Key, Type and Value triple from JSON, all as strings read through getters; the
 * Type string is passed on as it is, with no interpretation here.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class KeyValueItem implements Serializable {
    @SerializedName("Key")
    private String key;

    @SerializedName("Type")
    private String type;

    @SerializedName("Value")
    private String value;

    public KeyValueItem() {

    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
