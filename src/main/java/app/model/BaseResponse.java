/*
 * Common reply envelope: Gson maps the Message, Id and IsErrorInService keys, and StudentDetail
 * and StudentListResponse inherit these fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("Message")
    private String message;
    /**
     * Id has only a getter, so only deserialization fills it.
     */
    @SerializedName("Id")
    private String id;
    /**
     * Defaults to false when the key is absent, so a reply without it reads as no error.
     */
    @SerializedName("IsErrorInService")
    private boolean errorInService;

    public BaseResponse () {}

    public boolean isErrorInService() {
        return errorInService;
    }

    public void setErrorInService(boolean errorInService) {
        this.errorInService = errorInService;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getId() {
        return id;
    }

}
