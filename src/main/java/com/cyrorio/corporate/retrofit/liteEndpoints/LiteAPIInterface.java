/*
 * Declares the Retrofit calls for the lite booking flow: coupons, terminals, routes and buses, bus
 * search, post-search booking, booking details and seat release, and payment processing. Retrofit
 * builds the implementation, so each method only describes a request, and nothing is sent until
 * the returned Observable, Single or Call is subscribed, executed or enqueued. Paths have no
 * leading slash, so they are appended to the base URL's own path. Return types vary, so callers
 * must handle Rx streams, raw Calls and untyped Object bodies differently.
 */
package com.cyrorio.corporate.retrofit.liteEndpoints;

import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.liteModels.bookingDetailsModel.LiteBookingDetailsModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteBusObjectModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.postSearchModel.LitePostSearchBookingModel;
import com.cyrorio.corporate.models.liteModels.couponModel.LiteCouponModel;
import com.cyrorio.corporate.models.liteModels.routes.LiteDepartureRoutesModel;
import com.cyrorio.corporate.models.liteModels.routes.LiteOnlineRoutesModel;
import com.cyrorio.corporate.models.liteModels.terminalModel.LiteTerminalResultModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiteAPIInterface {


    /**
     * @param couponCode the coupon code to look up
     * @return the coupon information for the given code
     */
    @GET("api/booking/coupons/getvalidcouponbycodewithvariedresponse/{couponCode}")
    Observable<LiteCouponModel> getPromoCodeInfo(@Path("couponCode") String couponCode);

    /**
     * Page number and size are Strings placed as path segments, so page 2 with size 20 ends the
     * path in /2/20 after the country code.
     */
    @GET("api/terminals/terminalbycountrycode/{countryCode}/{pageNumber}/{pageSize}")
    Observable<LiteTerminalResultModel> getTerminalsForLite(@Path("countryCode") String countryCode, @Path("pageNumber") String pageNumber, @Path("pageSize") String pageSize);

    @GET("api/route/terminals/onlineroutes/route")
    Observable<List<LiteOnlineRoutesModel>> getOnlineRoutes();

    @GET("api/route/terminals/destinations/{departureTerminalId}/route")
    Observable<List<LiteOnlineRoutesModel>> getDepartureTerminalRoutes(@Path("departureTerminalId") String terminalID);

    @GET("api/route/terminals/routedestinations/{departureTerminalId}/route")
    Observable<List<LiteDepartureRoutesModel>> getRouteDestinationForATerminalID(@Path("departureTerminalId") String terminalID);

    /**
     * Returns a raw Call with an untyped body, so the caller must execute or enqueue it and cast
     * the result itself.
     */
    @GET("api/route/{routeid}")
    Call<Object> getARoute(@Path("routeid") String routeId);

    @POST("api/booking/search/booking")
    Observable<LiteBusObjectModel> searchBusesWithRouteInformationLITE(@Body RequestBody requestBody);

    @POST("api/booking/postsearch/booking")
    Observable<LitePostSearchBookingModel> postSearchBooking(@Body RequestBody postSearchForm);

    /**
     * The refCode travels as a query parameter, so this POST carries no body.
     */
    @POST("api/booking/bookingdetails/booking")
    Observable<LiteBookingDetailsModel> getBookingDetails(@Query("refCode") String refCode);

    /**
     * Emits the response body as a String rather than a parsed model.
     */
    @POST("api/booking/autoreleaseseat/booking")
    Observable<String> dropBookings(@Query("refCode") String refCode);

    @GET("api/route/route/physicalbuses/{routeId}/route")
    Single<Object> getPhysicalBusByRouteID(@Path("routeId") String routeId);

    @GET("api/route/route/virtualbuses/{routeId}/route")
    Single<Object> getVirtualBusByRouteID(@Path("routeId") String routeId);

    @GET("api/payment/paystack/payment")
    Observable<LitePostSearchBookingModel> processPayStackPayment(@Query("refCode") String refCode);

    /**
     * Unlike processPayStackPayment, this posts a body and gets the booking model wrapped in
     * BaseResponseModel.
     */
    @POST("api/bookings/ProcessTheTellerPayment")
    Observable<BaseResponseModel<LitePostSearchBookingModel>> processTheTellerPayment(@Body RequestBody postSearchForm);

    @GET("api/route/terminals/ticketerroutes/route")
    Call<Object> getTicketerRoutes();

}
