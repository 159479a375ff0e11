/*
 * Retrofit interface that posts analytics events as JSON to a single events endpoint. Each method
 * sends a different request body type and returns an RxJava Single, which makes the call when
 * subscribed and emits the parsed AnalyticsResponse.
 */
package com.lorsalix.sdk.api;

import com.lorsalix.sdk.api.requests.analytics.CodLoadRequest;
import com.lorsalix.sdk.api.requests.analytics.UpiAppClickRequest;
import com.lorsalix.sdk.api.requests.analytics.UpiLoadRequest;
import com.lorsalix.sdk.api.responses.AnalyticsResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AnalyticsApiService {

    @Headers("Content-Type: application/json")
    @POST("api/v1/events")
    Single<AnalyticsResponse> triggerOnLoadAnalytics(@Body UpiLoadRequest analyticsRequest);

    /**
     * All three methods share this path, so the request body type is the only thing that sets one
     * event apart from another in this interface.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/events")
    Single<AnalyticsResponse> triggerOnClickAnalytics(@Body UpiAppClickRequest analyticsRequest);


    @Headers("Content-Type: application/json")
    @POST("api/v1/events")
    Single<AnalyticsResponse> triggerOnShowOtpDialogAnalytics(@Body CodLoadRequest analyticsRequest);


}
