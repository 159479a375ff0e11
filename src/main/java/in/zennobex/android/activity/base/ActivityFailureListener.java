/*
 * Logs the exception from the failed task, then continues sign-in through the stored activity by
 * calling requestLoginOtp(false).
 */
package in.zennobex.android.activity.base;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import in.zennobex.android.util.AppLogger;

/**
 * The SMS retriever could not start: the failure is logged and the sign-in OTP is still requested,
 * to be typed in by hand. kind is the caller's case number (16).
 */
public final class ActivityFailureListener implements OnFailureListener {
    public final BaseActivity activity;
    public final int kind;

    public ActivityFailureListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        AppLogger.logException(e);
        // This is the same call ActivitySuccessListener makes, so both outcomes of the retriever
        // start end in one OTP request.
        activity.requestLoginOtp(false);
    }
}
