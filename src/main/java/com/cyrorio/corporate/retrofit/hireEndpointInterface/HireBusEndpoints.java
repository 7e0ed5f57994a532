/*
 * Declares a Retrofit call that posts a caller-built body to the hired-service booking search,
 * emitting one wrapped result as a Single.
 */
package com.cyrorio.corporate.retrofit.hireEndpointInterface;

import com.cyrorio.corporate.models.hireServiceModel.HireServiceInfoModel;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HireBusEndpoints {

    /**
     * The leading slash makes this path resolve from the host root, dropping any path segment the
     * base URL carries.
     */
    @POST("/api/hiredServiceBookings/hireservicebookingsearch")
    Single<BaseResponseModel<HireServiceInfoModel>> hireBookingService(@Body RequestBody requestBody);

}
