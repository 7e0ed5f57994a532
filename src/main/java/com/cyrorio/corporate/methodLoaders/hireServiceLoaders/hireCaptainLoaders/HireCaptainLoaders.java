/*
 * Declares a logging tag, two icon text-view fields for gender choices, and a private check that
 * takes a first name, last name and email address.
 */
package com.cyrorio.corporate.methodLoaders.hireServiceLoaders.hireCaptainLoaders;

import com.cyrorio.corporate.font.MaterialDesignIconsTextView;

public class HireCaptainLoaders {

    private static final String TAG = "HireCaptainLoaders";
    private MaterialDesignIconsTextView maleGender;
    private MaterialDesignIconsTextView femaleGender;

    private boolean validatePersonalDetails(String firstName, String lastName, String emailAddress) {
        return false;
    }
}
