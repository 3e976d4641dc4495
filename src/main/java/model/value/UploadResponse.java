package model.value;

import d.b.b.v.c_2;

/**
 * Only photos has a getter. data and photo are typed Object and are not read here.
 */
public class UploadResponse {
    @c_2("Photos") private String photos;
    @c_2("Message") private String message;
    @c_2("Id") private Integer id;
    @c_2("Data") private Object data;
    @c_2("Photo") private Object photo;
    @c_2("IsError") private Boolean isError;
    @c_2("RegId") private String regId;

    public String getPhotos() {
        return photos;
    }
}
