/*
 * Holds an upload reply read from JSON, using boxed types so absent keys stay null; only the
 * Photos string is exposed, through getPhotos.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class UploadResponse {
    @SerializedName("Photos") private String photos;
    @SerializedName("Message") private String message;
    @SerializedName("Id") private Integer id;
    @SerializedName("Data") private Object data;
    @SerializedName("Photo") private Object photo;
    @SerializedName("IsError") private Boolean isError;
    @SerializedName("RegId") private String regId;

    public String getPhotos() {
        return photos;
    }
}
