package com.cyrorio.corporate.utils.system;

/**
 * App-wide constants: the shared-preferences file name and the Woven callback addresses (on the
 * app and wallet servers of the live and staging environments, see EnvProps).
 */
public final class Const {

    public static final String PREF_NAME = "corporate_prefs";

    public static final String LIVE_CALL_BACK_URL = "https://client.transitapp.example/api/Woven/Callback";
    public static final String LIVE_WALLET_CALL_BACK_URL = "https://wallet.transitapp.example/api/PaymentApi/WovenCallback";
    public static final String TEST_CALL_BACK_URL = "http://client.transitstaging.example/api/Woven/Callback";
    public static final String TEST_WALLET_CALL_BACK_URL = "https://wallet.transitstaging.example/api/PaymentApi/WovenCallback";

    private Const() {
    }
}
