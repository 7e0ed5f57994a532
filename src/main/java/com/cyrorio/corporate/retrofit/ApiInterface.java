/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface whose methods each
 * return an RxJava Observable of the decoded reply. Most replies are decoded into the generic
 * BaseResponseModel wrapper around a typed payload. A few are decoded straight into their own
 * types: postFeedback, validatePayStackPayment, chargePaystack, submitOTP and getTripHistory.
 * Requests carry data as a prebuilt RequestBody, as a model object that the converter serialises,
 * as URL path segments, or as a multipart part with a query parameter. An implementation comes
 * from a Retrofit instance, such as those built in RetrofitManager, and every relative path here
 * is resolved against that instance's base URL.
 */
package com.cyrorio.corporate.retrofit;

import com.cyrorio.corporate.models.IServiceResponseListSeatManagementDto;
import com.cyrorio.corporate.models.TerminalsModel;
import com.cyrorio.corporate.models.availableSeatsModel.AvailableSeatsModel;
import com.cyrorio.corporate.models.bookingInfoModel.BookingInfoModel;
import com.cyrorio.corporate.models.couponModel.CouponModel;
import com.cyrorio.corporate.models.feedbackModel.FeedbackResponseModel;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.loginModel.LoginModel;
import com.cyrorio.corporate.models.paymentGatewayModels.PaymentGatewayModel;
import com.cyrorio.corporate.models.paymentGatewayModels.paystackMobileMoneyModel.PaystackMobileMoneyModel;
import com.cyrorio.corporate.models.pickUpPointModel.PickUpPointsModel;
import com.cyrorio.corporate.models.processedBookingModel.ProcessedBookingModel;
import com.cyrorio.corporate.models.rescheduleModel.availableTripsModel.AvailableTripsModel;
import com.cyrorio.corporate.models.rescheduleModel.ticketSearchModel.TicketSearchModel;
import com.cyrorio.corporate.models.searchedBuses.MainBusObjectModel;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.models.suggestRoute.SuggestRouteModel;
import com.cyrorio.corporate.models.terminalModel.TerminalItemModel;
import com.cyrorio.corporate.models.travelDocumentModels.travelDocumentModel.TravelDocumentModel;
import com.cyrorio.corporate.models.tripRatingModel.Trip;
import com.cyrorio.corporate.models.tripRatingModel.TripRatingDto;
import com.cyrorio.corporate.models.tripRatingModel.TripRatingModel;
import com.cyrorio.corporate.models.verifyUserModel.VerifyUserModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit.create generates the implementation. The method annotations give the HTTP verb and
 * path, and the parameter annotations say where each argument goes in the request.
 */
public interface ApiInterface {

    /**
     * The RequestBody is sent as passed, so the caller chooses its content and media type, for
     * example through RetrofitManager.createRequestBodyFromMap.
     */
    @POST("api/customers/ChangePassword")
    Observable<BaseResponseModel<LoginModel>> changePassword(
            @Body RequestBody body
    );

    @GET("api/bookings/ActivePaymentGateway")
    Observable<BaseResponseModel<List<PaymentGatewayModel>>> checkActivePaymentGateway();

    @POST("api/bookings/search")
    Observable<BaseResponseModel<MainBusObjectModel>> searchBusesWithRouteInformation(
            @Body RequestBody body
    );

    @POST("api/bookings/postsearch")
    Observable<BaseResponseModel<ProcessedBookingModel>> postSearchBooking(
            @Body RequestBody body
    );

    @GET("api/routes/terminals/destinations/{terminalId}")
    Observable<BaseResponseModel<List<TerminalsModel>>> getDestinationTerminals(
            @Path("terminalId") String terminalId
    );

    @GET("api/terminals/terminalbycountrycode/{countryCode}")
    Observable<BaseResponseModel<TerminalItemModel<TerminalsModel>>> getTerminalsForMobility(
            @Path("countryCode") String countryCode
    );

    @GET("api/traveldocument")
    Observable<BaseResponseModel<TerminalItemModel<TravelDocumentModel>>> getTravelDocumentType();

    @GET("api/booking/coupons/getvalidcouponbycodewithvariedresponse/{couponCode}")
    Observable<BaseResponseModel<CouponModel>> validateCoupon(
            @Path("couponCode") String couponCode
    );

    /**
     * A leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL; with a base URL ending in /v1/, the /v1 part is not kept. Path values are
     * URL-encoded, so a pickupPointName of "Main Gate" is sent as Main%20Gate.
     */
    @GET("/api/trips/gettripsbyterminalidpickuppointid/{destinationTerminalid}/{pickupPointName}")
    Observable<BaseResponseModel<List<BusDetailsModel>>> getPickMeUpBuses(
            @Path("destinationTerminalid") String destinationTerminalId,
            @Path("pickupPointName") String pickupPointName
    );



    /**
     * Combines a body with two path segments. Unlike the GET above, this path has no leading
     * slash, so it stays under the base URL's own path.
     */
    @POST("api/trips/tripsbyterminalidpickuppointid/{destinationTerminalid}/{pickupPointName}")
    Observable<BaseResponseModel<MainBusObjectModel>> searchBusForPickup(
            @Body RequestBody requestBody,
            @Path("destinationTerminalid") String destinationTerminalId,
            @Path("pickupPointName") String pickupPointName
    );

    @POST("api/bookings/ProcessPaystackPayment")
    Observable<BaseResponseModel<ProcessedBookingModel>> processPayStackPayment(
            @Body RequestBody requestBody
    );

    @POST("api/bookings/ProcessPaystackPaymentForReschedule")
    Observable<BaseResponseModel<ProcessedBookingModel>> processPayStackBookingForReschedule(
            @Body RequestBody requestBody
    );

    /**
     * Leading slash: resolved from the host root rather than under the base URL's path.
     */
    @POST("/api/bookings/ProcessWalletPayment")
    Observable<BaseResponseModel<ProcessedBookingModel>> processWalletPayment(
            @Body RequestBody requestBody
    );

    @GET("api/bookings/history/{customerPhoneNumber}")
    Observable<BaseResponseModel<List<BookingInfoModel>>> getBookingHistory(
            @Path("customerPhoneNumber") String customerPhoneNumber
    );

    @GET("api/bookings/details/{refCode}")
    Observable<BaseResponseModel<BookingInfoModel>> getBookingDetails(
            @Path("refCode") String refCode
    );

    @GET("api/bookings/getavailableseats/{vehicletripregistrationId}")
    Observable<BaseResponseModel<AvailableSeatsModel>> getAvailableSeats(
            @Path("vehicletripregistrationId") String vehicleTripRegistrationId
    );

    /**
     * Here the model object, not a RequestBody, is passed. The Gson converter serialises it, so
     * its fields become the JSON keys.
     */
    @POST("api/routes/addnewsuggestedroute")
    Observable<BaseResponseModel<String>> suggestRoute(
            @Body SuggestRouteModel suggestRouteModel
    );

    /**
     * Decoded directly into FeedbackResponseModel, not into the BaseResponseModel wrapper.
     */
    @POST("api/CustomerFeedbacks")
    Observable<FeedbackResponseModel> postFeedback(
            @Body RequestBody requestBody
    );

    ////// RESCHEDULE

    @POST("api/bookings/rescheduleticketsearch")
    Observable<BaseResponseModel<List<TicketSearchModel>>> rescheduleTicketSearch(
            @Body RequestBody requestBody
    );

    @POST("api/bookings/getavailabletrip")
    Observable<BaseResponseModel<List<AvailableTripsModel>>> getAvailableTrips(
            @Body RequestBody body
    );

    @POST("api/bookings/getavailabletripreschedule")
    Observable<BaseResponseModel<List<AvailableTripsModel>>> getAvailableTripReschedule(
            @Body RequestBody body
    );

    @POST("api/bookings/reschedulebooking")
    Observable<BaseResponseModel<String>> rescheduleBooking(
            @Body RequestBody requestedBooking
    );

    /**
     * Posts to the same path as processPayStackPayment, but the reply is typed as Object. Gson
     * therefore yields generic maps, lists and numbers rather than a typed model.
     */
    @POST("api/bookings/ProcessPaystackPayment")
    Observable<Object> validatePayStackPayment(
            @Body RequestBody body
    );

    /**
     * The TripRatingDto is serialised by the converter, like suggestRoute's model.
     */
    @POST("api/bookings/postRating")
    Observable<BaseResponseModel<TripRatingModel>> rateTrip(
            @Body TripRatingDto tripRatingModel
    );

    /**
     * Two values follow the fixed refcode segment: checkIn("ABC", "7") requests
     * /api/booking/seatmanagements/getseatSelf/refcode/ABC/7 from the host root.
     */
    @GET("/api/booking/seatmanagements/getseatSelf/refcode/{refCode}/{terminalId}")
    Observable<BaseResponseModel<Trip>> checkIn(@Path("refCode") String refCode, @Path("terminalId") String terminalId);

    @GET("api/pickup/points/tripPickupPoints/{tripId}")
    Observable<BaseResponseModel<List<PickUpPointsModel>>> getPickUpPoints(
            @Path("tripId") String tripId
    );

    @POST("api/customers/CreateCorporateCustomer")
    Observable<BaseResponseModel<Boolean>> registerOnMobility(
            @Body  RequestBody body
    );

    /**
     * Leading slash, so it is resolved from the host root like the other slash-prefixed paths.
     */
    @POST("/api/customers/GetPassengerProfileCorporate")
    Observable<BaseResponseModel<LoginModel>> loginToMobility(
            @Body  RequestBody body
    );

    @POST("api/customers/VerifyCode")
    Observable<BaseResponseModel<VerifyUserModel>> otpVerifyUser(
            @Body RequestBody body
    );

    @POST("api/customers/ForgotPassword")
    Observable<BaseResponseModel<LoginModel>> forgotPassword(
            @Body RequestBody body
    );

    @POST("api/customers/ForgotPasswordVerificationCode")
    Observable<BaseResponseModel<Boolean>> resendOTP(
            @Body RequestBody requestBody
    );

    @POST("api/bookings/createRescheduleBuses")
    Observable<BaseResponseModel<Boolean>> createRescheduleBuses(
            @Body RequestBody body
    );

    @POST("api/hiredServiceBookings/hireservicebookingsearchpost")
    Observable<BaseResponseModel<ProcessedBookingModel>> postSearchHireBooking(
            @Body RequestBody body
    );

    /**
     * Bare relative path with no api prefix and no BaseResponseModel wrapper. The reply is decoded
     * straight into PaystackMobileMoneyModel.
     */
    @POST("charge")
    Observable<PaystackMobileMoneyModel> chargePaystack(
            @Body RequestBody requestBody
    );

    /**
     * Same reply type as chargePaystack; the path is resolved against the same base URL, one
     * segment deeper.
     */
    @POST("charge/submit_otp")
    Observable<PaystackMobileMoneyModel> submitOTP(
            @Body RequestBody requestBody
    );

    @GET("api/bookings/lasttrip/{customerPhoneNumber}")
    Observable<BaseResponseModel<Trip>> getLastTripDetails(@Path("customerPhoneNumber") String customerPhoneNumber);

    @Multipart
    @POST("/api/customers/UpdatePassengerPhoto")
    Observable<BaseResponseModel<LoginModel>> uploadProfilePhoto(
            @Part MultipartBody.Part imagePart,
            @Query("phoneNumber") String phoneNumber
    );

    /**
     * POST with no body; the only input is the customerId path segment, resolved from the host
     * root.
     */
    @POST("/api/customers/removeCustomerPhoto/{customerId}")
    Observable<BaseResponseModel<LoginModel>> removeProfilePhoto(
            @Path("customerId") String customerId
    );

    /**
     * Same path as getBookingHistory, but the reply is decoded into
     * IServiceResponseListSeatManagementDto instead of a wrapped BookingInfoModel list. The two
     * calls differ only in how the same JSON is read.
     */
    @GET("api/bookings/history/{customerPhoneNumber}")
    Observable<IServiceResponseListSeatManagementDto> getTripHistory(@Path("customerPhoneNumber") String customerPhoneNumber);


}
