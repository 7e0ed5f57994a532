/*
 * Offers a static token helper that callers use without creating an instance.
 */
package com.cyrorio.corporate.methodLoaders.ticketMannLoaders.history;

public class BillsPaymentLoader {

    private static final String TAG = BillsPaymentLoader.class.getSimpleName();

    public static String prepareToken() {
        return "";
    }

}
