// Stand-in for the country-code picker library's view (not served): shows "+code" of the chosen country; a tap lists the built-in countries.
package com.rilixtech;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CountryCodePicker extends TextView {

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    /**
     * Only these 17 countries can be picked in this stub, unlike the library's picker, which lists
     * every country.
     */
    private static final Country[] COUNTRIES = {
            new Country("IN", "91", "India"),
            new Country("US", "1", "United States"),
            new Country("GB", "44", "United Kingdom"),
            new Country("AE", "971", "United Arab Emirates"),
            new Country("SA", "966", "Saudi Arabia"),
            new Country("QA", "974", "Qatar"),
            new Country("KW", "965", "Kuwait"),
            new Country("OM", "968", "Oman"),
            new Country("BH", "973", "Bahrain"),
            new Country("NP", "977", "Nepal"),
            new Country("BD", "880", "Bangladesh"),
            new Country("LK", "94", "Sri Lanka"),
            new Country("PK", "92", "Pakistan"),
            new Country("SG", "65", "Singapore"),
            new Country("MY", "60", "Malaysia"),
            new Country("AU", "61", "Australia"),
            new Country("CA", "1", "Canada"),
    };

    private Country selected = COUNTRIES[0];
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+" + selected.getPhoneCode());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    private void showList() {
        String[] names = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            names[i] = COUNTRIES[i].getName() + " (+" + COUNTRIES[i].getPhoneCode() + ")";
        }
        new AlertDialog.Builder(getContext()).setItems(names, (dialog, which) -> select(COUNTRIES[which])).show();
    }

    private void select(Country country) {
        selected = country;
        setText("+" + country.getPhoneCode());
        if (listener != null) {
            listener.onCountrySelected(country);
        }
    }

    /** Selects the country with this ISO name code (e.g. "IN"); an unknown code keeps the current one. */
    public void setCountryForNameCode(String nameCode) {
        for (Country country : COUNTRIES) {
            if (country.getIso().equalsIgnoreCase(nameCode)) {
                select(country);
                return;
            }
        }
    }

    /** Phone code of the selected country, without "+" (e.g. "91"). */
    public String getSelectedCountryCode() {
        return selected.getPhoneCode();
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }
}
