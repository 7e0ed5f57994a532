package com.cyrorio.corporate.retrofit;

import android.content.Context;

import com.cyrorio.corporate.retrofit.redirectInterceptor.RedirectInterceptor;
import com.cyrorio.corporate.utils.AppUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Retrofit for the app's API (and the lite API) with Gson, scalars and the RxJava2 adapter that
 * turns every failure into a RetrofitException (RetrofitManager.getRxRetrofit). Each request
 * carries the headers of the app's other calls: the bearer token (AppUtils.getToken), JSON content
 * type, no-cache and AcceptLanguage en-gb. Redirects are followed by RedirectInterceptor.
 *
 * The lite loaders use two fixed addresses (LITE_HOSTS); when the system property
 * "standin.lite.host" is set, their host is replaced by its value (port and path kept).
 */
public class ApiClient {

    static final String LITE_HOST_PROPERTY = "standin.lite.host";
    private static final String[] LITE_HOSTS = {"203.0.113.1", "203.0.113.10"};

    public static Retrofit determineClient(String baseUrl, Context context) {
        OkHttpClient client = RetrofitManager.getOkHttp(chain -> chain.proceed(chain.request().newBuilder()
                        .addHeader("authorization", "Bearer " + AppUtils.getToken_2(context))
                        .addHeader("content-type", "application/json")
                        .addHeader("cache-control", "no-cache")
                        .addHeader("AcceptLanguage", "en-gb")
                        .build()))
                .newBuilder()
                .addInterceptor(new RedirectInterceptor())
                .build();
        return RetrofitManager.getRxRetrofit(liteHost(baseUrl), client);
    }

    static String liteHost(String baseUrl) {
        String host = System.getProperty(LITE_HOST_PROPERTY);
        HttpUrl url = HttpUrl.parse(baseUrl);
        if (host == null || host.isEmpty() || url == null) {
            return baseUrl;
        }
        for (String liteHost : LITE_HOSTS) {
            if (liteHost.equals(url.host())) {
                return url.newBuilder().host(host).build().toString();
            }
        }
        return baseUrl;
    }
}
