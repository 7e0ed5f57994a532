/*
 * Builds the single Retrofit client for the wallet service and hands out WalletEndpoint proxies
 * from it. Every request passes an interceptor that adds accept, form-encoding and location
 * headers plus the stored wallet token. When the server answers 401, the authenticator fetches a
 * new token, saves it and retries with it. Rx calls are subscribed on a scheduler backed by a
 * cached thread pool that this class owns.
 */
package com.cyrorio.corporate.retrofit.walletClient;

import com.cyrorio.corporate.retrofit.RetrofitManager;
import com.cyrorio.corporate.retrofit.adapters.liteAdapters.RxErrorHandlingCallAdapterFactory;
import com.cyrorio.corporate.retrofit.walletClient.walletEndpoint.WalletEndpoint;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Responsibilities:
 * Create a client for WalletApi
 * Expose a getWalletApi method to provide an interface for access of walletAPI methods
 */
public class WalletClient  {

    private static Retrofit retrofit = null;
    /**
     * Threads are created on demand and reused; this pool backs the Rx scheduler for every wallet
     * call.
     */
    private static final ExecutorService networkExecutors = Executors.newCachedThreadPool();

    public static WalletEndpoint getWalletApi() {
        return getClient().create(WalletEndpoint.class);
    }

    /**
     * Lazy initialization under the class lock makes concurrent callers share one instance; the
     * error-handling adapter is added first, so Retrofit asks it before the plain RxJava2 factory.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = RetrofitManager.getRetrofitBuilder(EnvProps.Companion.getResource().getWalletBaseURL(), initOkHttp())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.from(networkExecutors)))
                    .build();
        }
        return retrofit;
    }

    private static OkHttpClient initOkHttp() {
        return RetrofitManager.getOkHttp(chain -> {
            Request original = chain.request();

            Request.Builder requestBuilder = original.newBuilder()
                    .addHeader("Accept", "*/*")
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader("Location", EnvProps.Companion.getResource().getWalletBaseURL());

            PreferenceHelper helper = PreferenceHelper.getInstance();
            // If no PreferenceHelper exists yet, the request goes out without Authorization, and
            // an auth failure is left to the authenticator.
            if (helper != null) requestBuilder.addHeader("Authorization", helper.getWalletToken());

            Request request = requestBuilder.build();
            return chain.proceed(request);

        }, new WalletAuthenticator());
    }

    /**
     * Helps in retrieval of authentication token for wallet API requests
     */
    private static class WalletAuthenticator implements Authenticator {

        @Override
        public Request authenticate(Route route, Response response) throws IOException {
            // The token request goes through a separate no-auth Retrofit rather than this client
            // with its interceptor and authenticator; returning null tells OkHttp to stop retrying
            // and hand back the failed response.
            String token = getUpdatedToken(RetrofitManager.getNoAuthCallRetrofit(EnvProps.Companion.getResource().getWalletBaseURL()).create(WalletEndpoint.class));
            if (token == null) return null;
            return response.request().newBuilder()
                    .header("Authorization", token)
                    .build();
        }

        private String getUpdatedToken(WalletEndpoint walletEndpoint) {

            try {
                // A blocking execute() is used because authenticate runs synchronously on OkHttp's
                // thread; a failed call, a missing body or a missing helper throws and ends in the
                // catch, yielding null.
                String auth = "Bearer " + walletEndpoint.ehmaAuthenticateWallet(
                        "application/json",
                        "client_credentials",
                        "YOUR_WALLET_CLIENT_ID",
                        "YOUR_WALLET_CLIENT_SECRET").execute().body().getAccessToken();

                // The stored value already includes the Bearer prefix, which the interceptor then
                // sends unchanged.
                PreferenceHelper.getInstance().putWalletToken(auth);

                return auth;
            } catch (Exception e) {
                e.printStackTrace( );
                return null;
            }

        }
    }
}
