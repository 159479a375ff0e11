/*
 * Fetches instrument details from the installed shopping app through a bound prefetch service. The
 * request goes out as JSON, and the JSON reply is parsed into a PrefetchResponse. preFetch checks
 * the kind of context and that the app package is installed, then times fetchFromService.
 * fetchFromService makes up to four attempts to get the service interface from
 * PrefetchServiceWrapper and hands it to fetchFromAgreement for the actual call. Failures during
 * the fetch come back as a fixed response from UpiConstants or one built from a PrefetchException,
 * not as exceptions.
 */
package com.amazon.android.apay.upi.manager;

import PrefetchAgreement.PrefetchAgreementInterface;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.amazon.android.apay.common.model.PrefetchRequest;
import com.amazon.android.apay.common.model.PrefetchResponse;
import com.amazon.android.apay.common.model.constant.ResponseCode;
import com.amazon.android.apay.upi.constants.UpiConstants;
import com.amazon.android.apay.upi.exception.PrefetchException;
import com.amazon.android.apay.upi.service.PrefetchServiceWrapper;
import com.amazon.android.apay.upi.utils.MetricsLogger;
import com.google.gson.Gson;

import crashreport.CrashReportHandler;


import kotlin.ExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PreFetchManager {
    public final PrefetchResponse fetchFromService(PrefetchRequest request, Context context) {
        PrefetchServiceWrapper prefetchServiceWrapper = new PrefetchServiceWrapper();
        PrefetchResponse prefetchResponse = UpiConstants.DEFAULT_RESPONSE;
        // Attempts run 0 to 3. A null interface or a RemoteException moves on to the next attempt,
        // so after four misses the default response is returned.
        for (int i = 0; i < 4; i++) {
            try {
                // The last attempt is flagged to the wrapper
                PrefetchAgreementInterface prefetchService = prefetchServiceWrapper.getPrefetchService(context, i == 3);
                if (prefetchService != null) {
                    MetricsLogger metricsLogger = MetricsLogger.INSTANCE;
                    MetricsLogger.logEvent(metricsLogger, "prefetchReceivedInterfaceFromWrapperSuccessfully", "Prefetch", context, null, null, 56);
                    // fetchFromAgreement catches every Exception itself, so once an interface is
                    // received this attempt returns its result.
                    prefetchResponse = fetchFromAgreement(prefetchServiceWrapper, prefetchService, request, context);
                    prefetchServiceWrapper.releasePrefetchService(context);
                    return prefetchResponse;
                }
            } catch (RemoteException e) {
                prefetchServiceWrapper.releasePrefetchService(context);
                MetricsLogger.INSTANCE.logError("prefetchUnableToGetTheService", "Prefetch", context, null,
                        String.valueOf(ResponseCode.INTERNAL_SERVER_ERROR.getResponseCode()), ExceptionsKt.stackTraceToString(e));
            } catch (PrefetchException e) {
                // A PrefetchException stops retrying at once; its value and code become a response
                // whose first flag is false.
                return new PrefetchResponse(false, e.responseValue, e.responseCode);
            } catch (Exception e) {
                // Any other exception also stops retrying and returns the default response after
                // logging.
                MetricsLogger.INSTANCE.logError("prefetchUnknownExceptionFound", "Prefetch", context, null,
                        String.valueOf(ResponseCode.INTERNAL_SERVER_ERROR.getResponseCode()), ExceptionsKt.stackTraceToString(e));
                return UpiConstants.DEFAULT_RESPONSE;
            }
        }
        return prefetchResponse;
    }

    public final PrefetchResponse preFetch(PrefetchRequest prefetchRequest, Context context) {
        boolean isSupportedContext;
        Intrinsics.checkNotNullParameter(prefetchRequest, "prefetchRequest");
        Intrinsics.checkNotNullParameter(context, "context");
        boolean isShoppingAppInstalled = true;
        // Only an Activity or the application context itself is accepted. A Service, for example,
        // fails both tests and reaches the IllegalArgumentException below.
        if (!(context instanceof Activity) && !Intrinsics.areEqual(context, context.getApplicationContext())) {
            isSupportedContext = false;
        } else {
            isSupportedContext = true;
        }
        if (isSupportedContext) {
            MetricsLogger metricsLogger = MetricsLogger.INSTANCE;
            if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReportHandler)) {
                Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(context));
            }
            MetricsLogger.logEvent(metricsLogger, "prefetchFunctionInitiate", "Prefetch", context, null, null, 56);
            PackageManager packageManager = context.getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
            try {
                // Package presence is probed by name. NameNotFoundException means the shopping app
                // is absent, and a fixed missing-app response is returned without contacting any
                // service.
                packageManager.getPackageInfo("in.amazon.mShop.android.shopping", 0);
            } catch (PackageManager.NameNotFoundException e) {
                isShoppingAppInstalled = false;
            }
            if (!isShoppingAppInstalled) {
                MetricsLogger.logEvent(metricsLogger, "prefetchMShopNotInstalled", "Prefetch", context, null, null, 56);
                return UpiConstants.SHOPPING_APP_MISSING_RESPONSE;
            }
            // Wall-clock timing covers the whole retry loop; with 1200 and 1500 as the two
            // readings, 300 is logged as timeConsumed=300.
            long startTimeMillis = System.currentTimeMillis();
            MetricsLogger.logEvent(metricsLogger, "prefetchFetchAndGetResponseInitiate", "Prefetch", context, null, null, 56);
            PrefetchResponse fetchFromService = fetchFromService(prefetchRequest, context);
            long endTimeMillis = System.currentTimeMillis();
            MetricsLogger.logEvent(metricsLogger, new StringBuilder("timeConsumed=").append(endTimeMillis - startTimeMillis).toString(), "Prefetch", context, null, null, 56);
            MetricsLogger.logEvent(metricsLogger, new StringBuilder("response=").append(fetchFromService.getResponseValue()).append(",responseCode=").append(fetchFromService.getResponseCode()).toString(), "Prefetch", context, null, null, 56);
            MetricsLogger.logEvent(metricsLogger, "prefetchCallComplete", "Prefetch", context, null, null, 56);
            return fetchFromService;
        }
        throw new IllegalArgumentException("Do not pass context other than activity or application context".toString());
    }

    /**
     * Calls the service once with the request as JSON and returns the parsed reply, or the default
     * response on a null reply or any exception.
     */
    public final PrefetchResponse fetchFromAgreement(PrefetchServiceWrapper wrapper, PrefetchAgreementInterface agreement, PrefetchRequest request, Context context) {
        PrefetchResponse prefetchResponse = UpiConstants.DEFAULT_RESPONSE;
        try {
            Gson gson = new Gson();
            // A default Gson instance serializes the request, so its field names become the JSON
            // keys sent to the service.
            String requestJson = gson.toJson(request);
            Intrinsics.checkNotNullExpressionValue(requestJson, "gson.toJson(prefetchRequest)");
            MetricsLogger metricsLogger = MetricsLogger.INSTANCE;
            MetricsLogger.logEvent(metricsLogger, "prefetchCallMShopFunction", "Prefetch", context, null, null, 56);
            String detailsForInstruments = agreement.getDetailsForInstruments(requestJson);
            // The service is released as soon as the reply string arrives, before parsing.
            wrapper.releasePrefetchService(context);
            // A null reply is logged and falls through to the default response.
            if (detailsForInstruments == null) {
                MetricsLogger.logEvent(metricsLogger, "prefetchResponseStringNull", "Prefetch", context, null, null, 56);
            } else {
                // A reply that is not valid JSON for PrefetchResponse throws inside fromJson and
                // is caught below, which also yields the default response.
                PrefetchResponse response = gson.fromJson(detailsForInstruments, PrefetchResponse.class);
                Intrinsics.checkNotNullExpressionValue(response, "gson.fromJson(prefetchRe\u2026etchResponse::class.java)");
                return response;
            }
        } catch (Exception e) {
            MetricsLogger.INSTANCE.logError("prefetchCallExceptionThrown", "Prefetch", context, null,
                    String.valueOf(ResponseCode.INTERNAL_SERVER_ERROR.getResponseCode()), ExceptionsKt.stackTraceToString(e));
        }
        return prefetchResponse;
    }
}
