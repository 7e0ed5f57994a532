/*
 * Lazily builds and caches one Retrofit instance whose every request carries a bearer secret key
 * and a JSON content type.
 */
package com.cyrorio.corporate.retrofit.paystack;

import com.cyrorio.corporate.retrofit.RetrofitManager;
import com.cyrorio.corporate.utils.system.EnvProps;

import java.util.HashMap;

import retrofit2.Retrofit;

final class PayStackClient {

    private static Retrofit INSTANCE;

    /**
     * Synchronized, so concurrent first calls build only one instance; the key is read once at
     * build time, so later EnvProps changes are not picked up.
     */
    public static synchronized Retrofit getInstance() {

        if (INSTANCE == null) {

            HashMap<String, String> headerMap = new HashMap<>();
            headerMap.put("Authorization", "Bearer " + EnvProps.Companion.getResource().getGhanaPaystackSecretKey());

            headerMap.put("Content-Type", "application/json");

            INSTANCE = RetrofitManager.getRxRetrofit("https://api.paystack.co/", RetrofitManager.getOkHttp(RetrofitManager.getHeaderInterceptor(headerMap)));

        }
        return INSTANCE;
    }
}
