/*
 * Common envelope for server replies parsed by Gson: an error flag, a message, a numeric id and a
 * data string. DayStatus, NoticeResponse and StudentFeesResponse extend it, and the error flag and
 * message can also be set outside parsing.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("IsError")
    private boolean error;
    @SerializedName("Message")
    private String message;
    @SerializedName("Id")
    private int id;
    @SerializedName("Data")
    private String data;

    public String getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
