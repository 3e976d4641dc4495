package model.value;

import d.b.b.v.c_2;

/**
 * Shared error flag, message, id and data. Only the error flag and the message can be overwritten
 * locally.
 */
public class BaseResponse {
    @c_2("IsError")
    private boolean error;
    @c_2("Message")
    private String message;
    @c_2("Id")
    private int id;
    @c_2("Data")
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
