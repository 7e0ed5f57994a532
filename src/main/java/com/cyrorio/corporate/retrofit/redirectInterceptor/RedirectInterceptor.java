package com.cyrorio.corporate.retrofit.redirectInterceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RedirectInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(chain.request());
        // Follow a temporary redirect signalled by the status code
        if (response.code() == 307) {
            String newURL = response.header("Location");
            Log.e("Header,", "the header: " + newURL);
            // Resolve the redirect target against the original request URL, keeping its scheme
            HttpUrl resultant = newURL == null ? null : request.url().resolve(newURL);
            if (resultant != null) {
                Log.e("Header,", "the resultant: " + resultant);
                response.close();
                response = chain.proceed(request.newBuilder().url(resultant).build());
            }
        }

        return response;
    }
}
