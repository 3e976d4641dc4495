/*
 * Declares address callbacks: fetching states for a country, saving an address, and deleting one.
 */
package model.callback;

public interface CountryCallback {
    void fetchStates(String countryId);
    void saveAddress(String houseName, String street, String city, String collegeId, String email);
    void deleteAddress(String addressId);
}
