/*
 * Holds a log tag taken from the class name, two key constants and a parameterless vtuPayment
 * method.
 */
package com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.vtuLoaders;

public class VTULoaders {

    private static final String TAG = VTULoaders.class.getSimpleName();

    private final static String TEST_KEY = "";
    private final static String LIVE_KEY = "";

    public void vtuPayment() {
    }
}
