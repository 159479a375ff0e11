/*
 * Binds the process-wide CompositionRoot to one host activity and forwards each service request to
 * it.
 */
package com.lorsalix.sdk.common.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.lorsalix.sdk.api.AnalyticsApiService;
import com.lorsalix.sdk.api.ApiService;

/**
 * Provides the API services and the host activity for a screen.
 */
public final class ActivityCompositionRoot {

    private final CompositionRoot mCompositionRoot;

    private final FragmentActivity mActivity;

    public ActivityCompositionRoot(CompositionRoot compositionRoot, FragmentActivity fragmentActivity) {
        mCompositionRoot = compositionRoot;
        mActivity = fragmentActivity;
    }

    /**
     * isProduction must be non-null, since it is unboxed to boolean on the way to the shared root.
     */
    public ApiService getApiService(Boolean isProduction) {
        return mCompositionRoot.getApiService(isProduction);
    }

    public AnalyticsApiService getAnalyticsApiService(Boolean isProduction) {
        // The application context, not the activity, goes to the shared root, whose client
        // outlives any single screen.
        return mCompositionRoot.getAnalyticsApiService(mActivity.getApplicationContext(), isProduction);
    }

    public AppCompatActivity getActivity() {
        return (AppCompatActivity) mActivity;
    }


}
