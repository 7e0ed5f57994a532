/*
 * Builds and caches the Retrofit clients for the bills-payment service and exposes its endpoint
 * proxy. The authenticated client sets the Authorization header from the token stored in
 * PreferenceHelper on each request. When the server answers 401, BillsAuthenticator fetches a new
 * token synchronously, stores it and retries. A separate no-auth client serves the phone-number
 * lookup, which passes a full URL.
 */
package com.cyrorio.corporate.retrofit.billsPaymentClient;

import com.cyrorio.corporate.models.ticketMannModels.phoneNumberModel.PhoneNumberModel;
import com.cyrorio.corporate.models.ticketMannModels.tokenModel.TicketMannTokenModel;
import com.cyrorio.corporate.retrofit.RetrofitManager;
import com.cyrorio.corporate.retrofit.billsPaymentClient.billsPaymentEndpoints.BillsPaymentEndpoints;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Retrofit;

public class BillsPaymentsClient {


    /**
     * Read once when the class initializes.
     */
    public static final String BASE_URL = EnvProps.Companion.getResource().getTicketmannBaseURL();
    private static final String TAG = "BillsPaymentsClient";

    /**
     * Both fields hold Retrofit instances and stay null until first use.
     */
    private static Retrofit retrofit = null, noAuthOkHttpClient = null;



    /**
     * Creates a new proxy on every call from the cached Retrofit.
     */
    public static BillsPaymentEndpoints getBillsApi() {
        return getClient().create(BillsPaymentEndpoints.class);
    }

    public static Observable<PhoneNumberModel> lookUpPhoneNumber(String phoneNumber){
        String baseUrl = "https://ogosms.com/lookup/";
        return getNoAuthClient().create(BillsPaymentEndpoints.class).getPhoneNumber(baseUrl, phoneNumber);
    }

    /**
     * Synchronized, so concurrent first callers build only one instance.
     */
    public synchronized static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = RetrofitManager.getRxRetrofit(BASE_URL,initOkHttp());
        }
        return retrofit;
    }

    private static Retrofit getNoAuthClient() {
        if (noAuthOkHttpClient == null) {
            noAuthOkHttpClient = RetrofitManager.getNoAuthRxRetrofit(BASE_URL);
        }
        return noAuthOkHttpClient;
    }


    private static OkHttpClient initOkHttp() {

        // Captures the token once, when the client is built; the interceptor below refreshes it
        // per request.
        Map<String, String> headerMap = new HashMap<>();
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
        if (preferenceHelper != null)
        headerMap.put("Authorization",preferenceHelper.getBillsPaymentToken());

        // The added interceptor reads the stored token on every request, so later requests pick up
        // a token saved by the authenticator. It strips the header when no token exists.
        return RetrofitManager.getOkHttp(RetrofitManager.getHeaderInterceptor(headerMap),new BillsAuthenticator())
                .newBuilder().addInterceptor(chain -> {
                    PreferenceHelper helper = PreferenceHelper.getInstance();
                    String token = helper != null ? helper.getBillsPaymentToken() : null;
                    Request.Builder builder = chain.request().newBuilder();
                    if (token != null) builder.header("Authorization", token);
                    else builder.removeHeader("Authorization");
                    return chain.proceed(builder.build());
                }).build();
    }

    // Fetches a fresh token and retries the rejected request with it
    private static class BillsAuthenticator implements Authenticator {

        /**
         * OkHttp calls this after a 401 response; returning null ends the attempt, and that 401
         * reaches the caller.
         */
        @Override
        public Request authenticate(Route route, Response response) throws IOException {
            // The token request goes through RetrofitManager's no-auth, Call-based client, because
            // authenticate must return the retried Request synchronously.
            BillsPaymentEndpoints paymentEndpoints = RetrofitManager.getNoAuthCallRetrofit(BASE_URL).create(BillsPaymentEndpoints.class);
            String UpDatedToken = getUpdatedToken(paymentEndpoints);
            if (UpDatedToken == null) return null;
            return response.request().newBuilder().header("Authorization", UpDatedToken).build();
        }


        private String getUpdatedToken(BillsPaymentEndpoints paymentEndpoints){

            try {
                // execute blocks the OkHttp thread that is handling the 401; a non-2xx reply
                // yields a null body.
                TicketMannTokenModel body = paymentEndpoints.ehmaRtrieveToken ("billing@example.com","YOUR_PASSWORD","password").execute().body();
                // The server's access token is prefixed with "Bearer " to form the header value.
                String token = "Bearer "+body.getAccessToken();
                // Saved so the interceptor sends it on later requests.
                PreferenceHelper.getInstance().putBillsPaymentToken(token);
                return  token;

            } catch (Exception e) {
                e.printStackTrace();
            }

            // On any failure, including a null body, no token is returned and the request is not
            // retried.
            return  null;
        }

    }


}
