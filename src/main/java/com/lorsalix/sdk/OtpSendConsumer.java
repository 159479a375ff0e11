/*
 * Rx callback for OTP send and resend replies in OtpFragment: it hides the fragment's progress
 * overlay, then logs either the error message or the response.
 */
package com.lorsalix.sdk;

import android.util.Log;
import android.view.View;

import com.lorsalix.sdk.api.responses.SendOtpResponse;

import io.reactivex.functions.BiConsumer;

public final class OtpSendConsumer implements BiConsumer {
    /**
     * 0 for the first send and 1 for a resend; both branches do the same work.
     */
    public final int kind;
    public final OtpFragment fragment;

    public OtpSendConsumer(OtpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void accept(Object o, Object t) {
        OtpFragment otpFragment = this.fragment;
        int kind = this.kind;
        SendOtpResponse sendOtpResponse = (SendOtpResponse) o;
        Throwable th = (Throwable) t;
        // Only one of the response and th is set, so toString runs only when no error was passed.
        switch (kind) {
            case 0:
                otpFragment.progressBar.setVisibility(View.GONE);
                if (th != null) {
                    Log.d("d", "Error: " + th.getMessage());
                    return;
                }
                Log.d("d", "OTP sent: " + sendOtpResponse.toString());
                return;
            default:
                otpFragment.progressBar.setVisibility(View.GONE);
                if (th != null) {
                    Log.d("d", "Error: " + th.getMessage());
                    return;
                }
                Log.d("d", "OTP sent: " + sendOtpResponse.toString());
                return;
        }
    }
}
