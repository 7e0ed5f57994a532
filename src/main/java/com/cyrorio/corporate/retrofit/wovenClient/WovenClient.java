/*
 * Builds one shared Retrofit for the Woven base URL on first use and returns that same instance on
 * every later call.
 */
package com.cyrorio.corporate.retrofit.wovenClient;

import com.cyrorio.corporate.retrofit.RetrofitManager;

import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit client for the Woven virtual-account API (WovenAPIEndpoint), JSON via Gson, RxJava2 calls.
 */
public class WovenClient {
    private static final String BASE_URL = "https://api.woven.finance/";
    private static Retrofit retrofit = null;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            // Uses the plain RxJava2 adapter, so failures arrive as Retrofit's own exceptions
            // rather than RetrofitException; getClient is synchronized so concurrent first calls
            // cannot build two clients.
            retrofit = RetrofitManager.getRetrofitBuilder(BASE_URL, RetrofitManager.getOkHttp(RetrofitManager.getHeaderInterceptor(new HashMap<>())))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
