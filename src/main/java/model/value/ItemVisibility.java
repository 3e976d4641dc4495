/*
 * Pairs an item id with a visibility flag read from JSON, so callers can tell whether that item
 * should show.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemVisibility implements Serializable {

    @SerializedName("Id")
    private int id;
    @SerializedName("Visibility")
    private boolean visible;

    public int getId() {
        return id;
    }

    public boolean isVisible() {
        return visible;
    }
}
