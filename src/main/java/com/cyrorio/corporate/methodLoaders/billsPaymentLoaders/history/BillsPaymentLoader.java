/*
 * Holds a single static token helper that reads no state and always returns the same constant
 * string.
 */
package com.cyrorio.corporate.methodLoaders.billsPaymentLoaders.history;

public class BillsPaymentLoader {

    private static final String TAG = "BillsPaymentLoader";

    public static String prepareToken() {
        return "";
    }
}
