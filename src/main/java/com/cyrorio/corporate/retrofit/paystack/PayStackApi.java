/*
 * Describes two JSON POST calls to the payment gateway and builds their implementation from the
 * shared client in PayStackClient.
 */
package com.cyrorio.corporate.retrofit.paystack;

import com.cyrorio.corporate.models.paymentGatewayModels.paystackMobileMoneyModel.PaystackMobileMoneyModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayStackApi {

    /**
     * Each call creates a new proxy, but the Retrofit instance underneath is the one cached
     * singleton.
     */
    static PayStackApi getInstance() {
        Retrofit retrofit = PayStackClient.getInstance();
        return retrofit.create(PayStackApi.class);
    }

    @POST("charge")
    Observable<PaystackMobileMoneyModel> chargePayStack(@Body RequestBody paystackPayLoad);


    @POST("charge/submit_otp")
    Observable<PaystackMobileMoneyModel> submitOTP(@Body RequestBody paystackPayLoad);
}
