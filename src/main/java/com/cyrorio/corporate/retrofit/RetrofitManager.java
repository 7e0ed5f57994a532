/*
 * Builds the OkHttp clients and Retrofit instances that the service interfaces run on. getOkHttp
 * sets shared timeouts, header-only logging and disabled redirects, then optionally attaches an
 * authenticator and one extra interceptor. The Retrofit builders layer Gson conversion on a given
 * client, then add scalar conversion and the Rx error-handling call adapter. getHeaderInterceptor
 * and createRequestBodyFromMap prepare the headers and JSON bodies that requests carry. All
 * members are static and keep no state, so each call returns a new builder, client or instance.
 */
package com.cyrorio.corporate.retrofit;

import com.cyrorio.corporate.retrofit.adapters.liteAdapters.RxErrorHandlingCallAdapterFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitManager {

    /**
     * Seconds, applied separately to connect, read and write, so one call can run well past a
     * minute in total.
     */
    private static final int TIME_OUT = 60;

    public static Retrofit.Builder getRetrofitBuilder(String baseUrl, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create());
    }

    public static Retrofit.Builder getRxRetrofitBuilder(String baseUrl, OkHttpClient okHttpClient) {
        // Retrofit asks converter factories in the order they were added, so the Gson factory from
        // getRetrofitBuilder is consulted before the scalars one.
        return getRetrofitBuilder(baseUrl, okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create());
    }

    public static Retrofit getRxRetrofit(String baseUrl, OkHttpClient okHttpClient) {
        return getRxRetrofitBuilder(baseUrl, okHttpClient)
                .build();
    }

    public static Retrofit getNoAuthRxRetrofit(String baseUrl) {
        // With an empty map, the interceptor adds only its fixed Accept and Content-Type headers,
        // and no authenticator is set.
        OkHttpClient client = getOkHttp(getHeaderInterceptor(new HashMap<>()));
        return getRxRetrofit(baseUrl, client);
    }

    public static Retrofit getNoAuthCallRetrofit(String baseUrl) {
        // Plain client with no extra interceptor, and the builder gets no call adapter factory, so
        // only Retrofit's built-in adapters apply.
        return getRetrofitBuilder(baseUrl, getOkHttp())
                .build();
    }

    public static OkHttpClient getOkHttp(Interceptor interceptor) {
        return getOkHttp(interceptor, null);
    }

    public static OkHttpClient getOkHttp(Authenticator authenticator) {
        return getOkHttp(null, authenticator);
    }

    public static OkHttpClient getOkHttp() {
        return getOkHttp(null, null);
    }

    public static OkHttpClient getOkHttp(Interceptor interceptor, Authenticator authenticator) {

        // request bodies carry passwords and payment data, so only headers are logged
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // Logging is added before the optional interceptor, so it logs each request before headers
        // from getHeaderInterceptor are added. Redirects are not followed, so a 3xx reply reaches
        // the caller unchanged.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .followRedirects(false)
                .followSslRedirects(false);

        // OkHttp consults the authenticator when a response comes back 401.
        if (authenticator != null) {
            client.authenticator(authenticator);
        }

        if (interceptor != null) {
            client.addInterceptor(interceptor);
        }

        return client.build();
    }

    public static Interceptor getHeaderInterceptor(Map<String, String> map) {
        return chain -> {
            Request.Builder builder =
                    chain.request().newBuilder().addHeader("Accept", "*/*").addHeader("Content-Type",
                            "application/x-www-form-urlencoded");
            // addHeader appends rather than replaces, so a map key of Accept produces a second
            // Accept header. The map is read on every request, so later changes to it take effect.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            Request request = builder.build();
            return chain.proceed(request);
        };
    }

    public static RequestBody createRequestBodyFromMap(Map<String, Object> map) {
        // A map holding "id" -> 5 becomes the UTF-8 body {"id":5} labelled application/json.
        return RequestBody.create(new JSONObject(map).toString(), MediaType.parse("application/json"));
    }
}
