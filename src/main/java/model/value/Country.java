/*
 * A country entry bound to lower-camel JSON keys, unlike the capitalised keys used elsewhere in
 * this package; countryCode is parsed but has no getter.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Country implements Serializable {
    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    @SerializedName("countryId")
    private String countryId;

    @SerializedName("countryName")
    private String countryName;

    @SerializedName("countryCode")
    private String countryCode;
}
