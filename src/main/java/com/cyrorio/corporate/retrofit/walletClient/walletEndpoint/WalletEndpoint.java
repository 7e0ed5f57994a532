/*
 * Declares the Retrofit calls to the wallet service: token requests, wallet creation and lookup,
 * OTP and PIN management, debits, transfers, payment creation and verification, and transaction
 * history. Most are form-encoded POSTs whose fields match the x-www-form-urlencoded header that
 * WalletClient adds, while lookups and verifications are GETs with query parameters. Responses
 * come back wrapped in BaseWalletModel, except for the two token calls. The return type (Call,
 * Single or Observable) differs by method, so the same token endpoint can be used in blocking or
 * reactive form.
 */
package com.cyrorio.corporate.retrofit.walletClient.walletEndpoint;

import com.cyrorio.corporate.models.ticketMannModels.tokenModel.TicketMannTokenModel;
import com.cyrorio.corporate.models.walletModel.BaseWalletModel;
import com.cyrorio.corporate.models.walletModel.payLoadModel.WalletPayLoadModel;
import com.cyrorio.corporate.models.walletModel.walletTransactionHistoryModel.WalletTransactionHistoryModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WalletEndpoint {

    /**
     * Returns a Call so that WalletClient's authenticator can run it blocking; the Content-Type
     * value is sent as a form field, not as a header.
     */
    @FormUrlEncoded
    @POST("connect/token")
    Call<TicketMannTokenModel> ehmaAuthenticateWallet(
            @Field("Content-Type") String contentType,
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret
    );

    /**
     * Same token request as the method above, but returned as a Single for reactive callers.
     */
    @FormUrlEncoded
    @POST("connect/token")
    Single<TicketMannTokenModel> authenticateWallet(
            @Field("Content-Type") String contentType,
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret
    );

    /**
     * The page index is sent under the key pgeIndex; only the annotation decides the key, not the
     * parameter name.
     */
    @FormUrlEncoded
    @POST("api/WalletApi/WalletTransactionHistory")
    Observable<BaseWalletModel<List<WalletTransactionHistoryModel>>> getWalletTransactionHistory(
            @Field("email") String email,
            @Field("startDate") String startDate,
            @Field("endDate") String endDate,
            @Field("pgeIndex") String pageIndex,
            @Field("pageTotal") String pageTotal);

    @FormUrlEncoded
    @POST("api/WalletApi/CreateWallet")
    Single<BaseWalletModel<WalletPayLoadModel>> createWallet(
            @Field("PhoneNumber") String phone,
            @Field("Email") String email,
            @Field("FirstName") String firstName,
            @Field("LastName") String lastName
    );

    @FormUrlEncoded
    @POST("api/PaymentApi/CreatePayment")
    Single<BaseWalletModel<WalletPayLoadModel>> createPaymentDetails(
            @Field("PhoneNumber") String phone,
            @Field("Email") String email,
            @Field("Amount") String amount,
            @Field("WalletId") String walletId,
            @Field("FundingSource") String fundingSource,
            @Field("PaymentChannel") String paymentChannel,
            @Field("Currency") String currency,
            @Field("ClientReference") String clientRef
    );

    @FormUrlEncoded
    @POST("api/WalletApi/GenerateOtp")
    Observable<BaseWalletModel<String>> generateOTP(
            @Field("email") String email,
            @Field("OtpType") String OtpType
    );

    @FormUrlEncoded
    @POST("api/WalletApi/Createpin")
    Observable<BaseWalletModel<String>> createPIN(
            @Field("Email") String email,
            @Field("Otp") String OTP,
            @Field("Pin") String PIN
    );

    @FormUrlEncoded
    @POST("api/WalletApi/Changepin")
    Observable<BaseWalletModel<String>> changePIN(
            @Field("Email") String email,
            @Field("Otp") String otp,
            @Field("OldPin") String oldPIN,
            @Field("NewPin") String newPIN
    );

    @FormUrlEncoded
    @POST("api/WalletApi/Resetpin")
    Observable<BaseWalletModel<String>> resetPIN(
            @Field("Email") String email,
            @Field("Otp") String otp,
            @Field("NewPin") String newPIN
    );

    /**
     * Retrofit writes the double in its string form, so an amount of 1500 goes out as 1500.0.
     */
    @FormUrlEncoded
    @POST("api/WalletApi/DebitWallet")
    Single<BaseWalletModel<WalletPayLoadModel>> debitWallet(
            @Field("PhoneNumber") String phoneNumber,
            @Field("Email") String email,
            @Field("Amount") double amount,
            @Field("WalletId") String walletId,
            @Field("TransactionDesc") String booking,
            @Field("Reference") String bookingRef,
            @Field("Pin") String PIN
    );

    /**
     * This call is not form-encoded: every value travels in the query string, and the POST has an
     * empty body.
     */
    @POST("api/WalletApi/TransFer")
    Single<BaseWalletModel<WalletPayLoadModel>> walletTransfer(
            @Query("PhoneNumber") String phoneNumber,
            @Query("Amount") double amount,
            @Query("DebitWalletId") String debitWalletId,
            @Query("CreditWalletId") String creditWalletId,
            @Query("SenderEmail") String senderEmail
    );

    /**
     * Both email and phone are query parameters, and Retrofit omits a query parameter whose value
     * is null.
     */
    @GET("api/WalletApi/GetUserWalletByEmail")
    Observable<BaseWalletModel<WalletPayLoadModel>> getWalletByEmail(
            @Query("Email") String email,
            @Query("Phone") String phoneNumber
    );

    @GET("api/PaymentApi/VerifyPaystackRef")
    Single<BaseWalletModel<WalletPayLoadModel>> verifyPayment(
            @Query("paymentreference") String paymentReference
    );

    /**
     * Calls the VerifyLoyalty path with the same query key as verifyPayment and returns an untyped
     * payload.
     */
    @GET("api/PaymentApi/VerifyLoyalty")
    Observable<BaseWalletModel<Object>> verifyPaystackPayment(
            @Query("paymentreference") String paymentReference
    );

    @GET("api/PaymentApi/VerifyWovenRef")
    Observable<BaseWalletModel<WalletPayLoadModel>> verifyWoven(
            @Query("paymentreference") String paymentReference
    );

    /**
     * Shares the history path with getWalletTransactionHistory but sends only a capitalised Email
     * field and expects one payload rather than a list.
     */
    @FormUrlEncoded
    @POST("api/WalletApi/WalletTransactionHistory")
    Observable<BaseWalletModel<WalletPayLoadModel>> getHistory(@Field("Email") String email);
}
