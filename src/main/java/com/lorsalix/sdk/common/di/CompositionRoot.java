/*
 * Keeps one process-wide instance holding two Retrofit clients, one for the main API and one for
 * analytics, each rebuilt only when a caller asks for the other environment. Both getters build
 * lazily and then hand out a fresh service proxy from the cached client on every call.
 */
package com.lorsalix.sdk.common.di;

import android.content.Context;

import com.lorsalix.sdk.api.AnalyticsApiService;
import com.lorsalix.sdk.api.ApiService;
import com.lorsalix.sdk.api.UserAgentInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the shared Retrofit clients and creates the API services from them.
 */
public final class CompositionRoot {

    private static CompositionRoot compositionRoot;

    private CompositionRoot() {

    }

    private Retrofit mRetrofit;
    private Retrofit mAnalyticsRetrofit;
    private boolean isProduction;
    private boolean isAnalyticsProduction;

    /**
     * Lazily creates the single instance on first call; the private constructor keeps others from
     * making more.
     */
    public static CompositionRoot getInstance() {
        if (compositionRoot == null) {
            compositionRoot = new CompositionRoot();
        }
        return compositionRoot;
    }

    /**
     * Example: true builds the production client, a second true reuses it, and false rebuilds with
     * the sandbox URL. The null check forces the first build even though the flag starts false.
     */
    public ApiService getApiService(boolean isProduction) {
        // isProduction tracks only this client; the analytics client keeps its own environment
        // flag and is rebuilt independently when its requested environment changes.
        if (mRetrofit == null || this.isProduction != isProduction) {
            this.isProduction = isProduction;
            mRetrofit = new Retrofit
                    .Builder()
                    .baseUrl(isProduction ? "https://api.payments-sdk.example/" : "https://sandbox.payments-sdk.example/")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return mRetrofit.create(ApiService.class);
    }


    public AnalyticsApiService getAnalyticsApiService(Context context, boolean isProduction) {
        if (mAnalyticsRetrofit == null || this.isAnalyticsProduction != isProduction) {
            this.isAnalyticsProduction = isProduction;
            // The interceptor gets the context passed on the call that triggers a rebuild; later
            // calls with the same environment ignore their context.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new UserAgentInterceptor(context))
                    .build();
            mAnalyticsRetrofit = new Retrofit
                    .Builder()
                    .baseUrl(isProduction ? "https://hits.payments-sdk.example/" : "https://sandbox-hits.payments-sdk.example/")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }

        return mAnalyticsRetrofit.create(AnalyticsApiService.class);
    }

}
