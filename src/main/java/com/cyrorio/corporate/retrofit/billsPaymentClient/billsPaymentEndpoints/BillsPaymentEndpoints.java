/*
 * Declares the bills-payment HTTP API for Retrofit: token grants, category and biller lookups,
 * customer validation, reference generation, payment advice, phone lookup and transaction history.
 * Relative paths resolve against the base URL of the Retrofit instance that creates the proxy.
 */
package com.cyrorio.corporate.retrofit.billsPaymentClient.billsPaymentEndpoints;

import com.cyrorio.corporate.models.ticketMannModels.TransactionHistoryModel;
import com.cyrorio.corporate.models.ticketMannModels.baseTicketMannModel.BaseTicketMannModel;
import com.cyrorio.corporate.models.ticketMannModels.phoneNumberModel.PhoneNumberModel;
import com.cyrorio.corporate.models.ticketMannModels.ticketMannPayloadModel.TicketMannPayLoadModel;
import com.cyrorio.corporate.models.ticketMannModels.tokenModel.TicketMannTokenModel;
import com.cyrorio.corporate.models.walletModel.customerValidationResponseModel.CustomerValidationResponseModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BillsPaymentEndpoints {


    /**
     * Form-encoded password grant, returned as an Observable for reactive callers.
     */
    @FormUrlEncoded
    @POST("token")
     Observable<TicketMannTokenModel> retrieveToken(@Field("username") String username, @Field("password") String password, @Field("grant_type") String grant_type);

    /**
     * The same grant as a Call, so it can be run synchronously with execute() inside an OkHttp
     * Authenticator.
     */
    @FormUrlEncoded
    @POST("token")
    Call<TicketMannTokenModel> ehmaRtrieveToken(@Field("username") String username, @Field("password") String password, @Field("grant_type") String grant_type);

    @GET("api/quickteller/getcategory")
    Observable<BaseTicketMannModel<TicketMannPayLoadModel>> getCategory();

    /**
     * The query key is sent as CategoryId, exactly as written.
     */
    @GET("api/quickteller/GetBillersByCategory")
    Observable<BaseTicketMannModel<TicketMannPayLoadModel>> getBillersByCategory(@Query("CategoryId")String categoryId);

    @GET("api/quickteller/GetBillerPaymentItems")
    Observable<BaseTicketMannModel<TicketMannPayLoadModel>> getBillerPaymentItems(@Query("billerId")String billerId);

    @GET("api/quickteller/billers")
    Observable<BaseTicketMannModel<TicketMannPayLoadModel>> getBillers();

    /**
     * A raw RequestBody, so the caller sets the content type and serialization.
     */
    @POST("api/quickteller/CustomerValidation")
    Observable<BaseTicketMannModel<CustomerValidationResponseModel>>  validateTheCustomer(@Body RequestBody payload);

    /**
     * Unlike the others, this path has no api prefix.
     */
    @POST("PaymentInfo/GenerateReference")
    Observable<BaseTicketMannModel<TicketMannPayLoadModel>> generateReference(@Body RequestBody payload);

    @POST("api/quickteller/SendPayAdvice")
    Observable<BaseTicketMannModel<TicketMannPayLoadModel>> sendPaymentAdvice(@Body RequestBody payload);

    /**
     * No path here; the caller passes a full URL, which replaces the base URL.
     */
    @GET
    Observable<PhoneNumberModel> getPhoneNumber(@Url String url, @Query("phone") String phoneNumber);

    @GET("api/CustomerTransactions/GetTransactionByEmail")
    Observable<BaseTicketMannModel<List<TransactionHistoryModel>>> getHistory(@Query("email") String email);

    /**
     * Results are paged: page and size go as query parameters alongside Phone.
     */
    @GET("api/CustomerTransactions/GetTransactionByPhone")
    Observable<BaseTicketMannModel<List<TransactionHistoryModel>>> getHistoryByPhone(@Query("Phone") String phoneNumber, @Query("page") int page, @Query("size") int size);

}
