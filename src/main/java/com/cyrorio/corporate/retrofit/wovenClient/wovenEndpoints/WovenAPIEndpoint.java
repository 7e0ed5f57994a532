/*
 * Retrofit interface with one POST call that sends a raw request body to the create_customer path
 * and emits the parsed response as an RxJava Observable.
 */
package com.cyrorio.corporate.retrofit.wovenClient.wovenEndpoints;

import com.cyrorio.corporate.models.paymentGatewayModels.wovenPaymentModel.WovenPaymentModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WovenAPIEndpoint {
    @POST("/v2/api/vnubans/create_customer")
    Observable<WovenPaymentModel> makeBankTransfer(@Body RequestBody body);

}
