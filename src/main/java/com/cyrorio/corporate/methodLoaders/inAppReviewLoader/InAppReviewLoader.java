/*
 * Declares a class whose only member is a private log tag constant.
 */
package com.cyrorio.corporate.methodLoaders.inAppReviewLoader;

public class InAppReviewLoader {
    private static final String TAG = "InAppReviewLoader";
}
