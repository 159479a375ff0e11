/*
 * Turns a payment request into an Intent that opens the shopping app's payment rendering activity.
 * It installs a crash-report handler and checks that the payment URL uses the upi scheme. It then
 * tries a newer deep-link form of the intent and, if nothing resolves that, an older form carrying
 * the payment URL as its data. Each stage is reported through MetricsLogger, and failures raise
 * IllegalArgumentException or APayException. Checked exceptions escape through sneakyThrow, since
 * the method declares none.
 */
package com.amazon.android.apay.upi.manager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amazon.android.apay.common.exception.APayException;
import com.amazon.android.apay.common.model.AmazonPaymentRequest;
import com.amazon.android.apay.common.model.constant.ResponseCode;
import com.amazon.android.apay.upi.utils.IntentResolver;
import com.amazon.android.apay.upi.utils.MetricsLogger;
import com.amazon.android.apay.upi.utils.SdkConfig;

import crashreport.CrashReportHandler;

import java.net.URI;
import java.util.Objects;

import kotlin.ExceptionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentManager {
    public final Intent getAmazonPayIntent(AmazonPaymentRequest amazonPaymentRequest, Activity activity) {
        try {
            Intrinsics.checkNotNullParameter(amazonPaymentRequest, "amazonPaymentRequest");
            Intrinsics.checkNotNullParameter(activity, "activity");
            Objects.requireNonNull(SdkConfig.INSTANCE);
            MetricsLogger metricsLogger = MetricsLogger.INSTANCE;
            Context applicationContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "activity.applicationContext");
            // The handler is installed only when the current default is not already a
            // CrashReportHandler, so repeated calls keep one installed handler instead of
            // replacing it each time.
            if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReportHandler)) {
                Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(applicationContext));
            }
            MetricsLogger.logEvent(metricsLogger, "sdkIntentInitiate", "GetAmazonPayIntent", activity, amazonPaymentRequest, null, 48);
            String paymentUrl = amazonPaymentRequest.getPaymentUrl();
            try {
                // URI parsing throws for a malformed URL, and getScheme returns null for one
                // without a scheme. Either case, or any scheme other than upi (compared ignoring
                // case, so UPI passes), ends in the catch below.
                String upiScheme = new URI(paymentUrl).getScheme();
                boolean isUpiScheme = StringsKt.equals("upi", upiScheme, true);
                if (!isUpiScheme) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
            } catch (Exception e) {
                MetricsLogger.INSTANCE.logError("validatePayUrlException", "Validation", activity, null,
                        String.valueOf(ResponseCode.BAD_REQUEST.getResponseCode()), ExceptionsKt.stackTraceToString(e));
                // The original failure is logged as a bad-request error and kept as the cause of
                // the new exception.
                throw new IllegalArgumentException("The supplied paymentUrl is invalid", e);
            }
            Intent intent = new Intent("com.amazon.mShop.kuber.rendering.activity.PaymentRenderingService");
            IntentResolver intentResolver = IntentResolver.INSTANCE;
            intent.setData(Uri.parse("apay_deep_intent://pay"));
            // In the new scheme the intent keeps the fixed deep-link data, and the payment URL
            // travels as the encryptedUri extra.
            if (intentResolver.canResolve(intent, activity)) {
                intent.setComponent(new ComponentName("in.amazon.mShop.android.shopping", "com.amazon.mShop.kuber.rendering.activity.KuberRenderingActivity"));
                intent.putExtra("encryptedUri", amazonPaymentRequest.getPaymentUrl());
                MetricsLogger.logEvent(metricsLogger, "sdkRenderingContainerAvailableViaNewScheme", "GetAmazonPayIntent", activity, amazonPaymentRequest, null, 48);
                MetricsLogger.logEvent(metricsLogger, "sdkRenderingContainerAvailable", "GetAmazonPayIntent", activity, amazonPaymentRequest, null, 48);
            } else {
                // In the old scheme the action and component are the same, but the payment URL
                // itself replaces the deep-link data; if that also cannot resolve, the app is
                // treated as missing.
                String fallbackPaymentUrl = amazonPaymentRequest.getPaymentUrl();
                Intrinsics.checkNotNullParameter(fallbackPaymentUrl, "paymentUrl");
                intent.setComponent(new ComponentName("in.amazon.mShop.android.shopping", "com.amazon.mShop.kuber.rendering.activity.KuberRenderingActivity"));
                intent.setData(Uri.parse(fallbackPaymentUrl));
                if (!intentResolver.canResolve(intent, activity)) {
                    APayException aPayException = new APayException(APayException.ExceptionType.APP_NOT_FOUND, "Could not find Amazon Shopping app in user's device");
                    metricsLogger.logError("sdkRenderingContainerUnavailable", "GetAmazonPayIntent", activity, amazonPaymentRequest, String.valueOf(ResponseCode.APP_NOT_UPDATED.getResponseCode()), ExceptionsKt.stackTraceToString(aPayException));
                    throw aPayException;
                }
                MetricsLogger.logEvent(metricsLogger, "sdkRenderingContainerAvailableViaOldScheme", "GetAmazonPayIntent", activity, amazonPaymentRequest, null, 48);
                MetricsLogger.logEvent(metricsLogger, "sdkRenderingContainerAvailable", "GetAmazonPayIntent", activity, amazonPaymentRequest, null, 48);
            }
            MetricsLogger.logEvent(metricsLogger, "sdkIntentCreationSuccessful", "GetAmazonPayIntent", activity, amazonPaymentRequest, null, 48);
            return intent;
        } catch (Throwable thrown) {
            // Any throwable, including APayException, is rethrown unchanged; sneakyThrow never
            // returns, so this throw is never reached and only lets the method end without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as APayException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
