/*
 * A single lazily created instance holds one reason string, null until set. Only getInstance is
 * synchronized, and the reason stays until it is replaced, since nothing here clears it.
 */
package in.zennobex.android.util;

/**
 * The reason of the OTP flow in progress (sign-in, sign-up, verification ...), kept for screens
 * opened from a link during that flow.
 */
public final class OtpReasonHolder {
    private static OtpReasonHolder instance;

    private String reason;

    private OtpReasonHolder() {
    }

    public static synchronized OtpReasonHolder getInstance() {
        if (instance == null) {
            instance = new OtpReasonHolder();
        }
        return instance;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
