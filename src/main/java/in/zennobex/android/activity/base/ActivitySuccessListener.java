/*
 * The task's Void result carries nothing, so this success callback only hands control back to the
 * stored activity by calling requestLoginOtp(false), the same call the failure listener makes
 * after logging.
 */
package in.zennobex.android.activity.base;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The SMS retriever is listening: the sign-in OTP is requested so the code can be read when it
 * arrives. kind is the caller's case number (21).
 */
public final class ActivitySuccessListener implements OnSuccessListener<Void> {
    public final BaseActivity activity;
    public final int kind;

    public ActivitySuccessListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Void unused) {
        activity.requestLoginOtp(false);
    }
}
