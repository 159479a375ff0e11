/*
 * Rx callback used by LorsaLixActivity for two kinds of reply. Kind 0 hands a verify-order result
 * to LorsaLixActivity.handleVerifyOrderResponse. Any other kind treats the reply as an analytics
 * call and only logs its outcome under the activity's log tag.
 */
package com.lorsalix.sdk;

import android.util.Log;

import com.lorsalix.sdk.api.responses.AnalyticsResponse;
import com.lorsalix.sdk.api.responses.VerifyOrderResponse;

import io.reactivex.functions.BiConsumer;

public final class ResponseConsumer implements BiConsumer {
    /**
     * 0 selects verify-order handling; every other value, not only 1, takes the analytics path.
     */
    public final int kind;
    public final LorsaLixActivity activity;

    public ResponseConsumer(LorsaLixActivity lorsaLixActivity, int i) {
        this.kind = i;
        this.activity = lorsaLixActivity;
    }

    public final void accept(Object o, Object t) {
        switch (kind) {
            case 0:
                VerifyOrderResponse verifyOrderResponse = (VerifyOrderResponse) o;
                Throwable th = (Throwable) t;
                LorsaLixActivity.handleVerifyOrderResponse(activity, verifyOrderResponse, th);
                break;
            default:
                AnalyticsResponse analyticsResponse = (AnalyticsResponse) o;
                Throwable th2 = (Throwable) t;
                LorsaLixActivity lorsaLixActivity = this.activity;
                // Checked in order: transport error, then a non-200 status, then success; the
                // response is read only when no error was passed.
                if (th2 != null) {
                    Log.d(lorsaLixActivity.logTag, "Error in analytics api call: " + th2.getMessage());
                } else if (analyticsResponse.getStatusCode() != 200) {
                    String logTag = lorsaLixActivity.logTag;
                    String statusMessage = analyticsResponse.getStatusMessage();
                    // A null message is logged as empty, so status 500 with no message logs "Error
                    // in analytics api response: ".
                    if (statusMessage == null) {
                        statusMessage = "";
                    }
                    Log.d(logTag, "Error in analytics api response: " + statusMessage);
                } else {
                    Log.d(lorsaLixActivity.logTag, "Success in analytics click api call: ");
                }
                break;
        }
    }
}
