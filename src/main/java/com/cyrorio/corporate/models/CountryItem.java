/*
 * Carries one country's name, code and flag image value, all set by the constructor and read
 * through getters; with no setters, an instance never changes after it is built.
 */
package com.cyrorio.corporate.models;

public class CountryItem {

    private String mCountryName;

    private String mCountryCode;

    private int mFlagImage;

    public CountryItem(String countryName, String countryCode, int flagImage) {
        mCountryName = countryName;
        mCountryCode = countryCode;
        mFlagImage = flagImage;
    }

    public String getCountryName() {
        return mCountryName;
    }

    public String getmCountryCode() {
        return mCountryCode;
    }


    public int getFlagImage() {
        return mFlagImage;
    }
}
