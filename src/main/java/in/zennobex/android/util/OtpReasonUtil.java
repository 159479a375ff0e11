/*
 * Holds one OTP reason string in a lazily created, process-wide instance so separate screens can
 * share it. The value is null until setOtpReason is called and stays until replaced.
 */
package in.zennobex.android.util;

public final class OtpReasonUtil {
    private static OtpReasonUtil getOTPReasonUtil;
    private String otpReason;

    private OtpReasonUtil() {
    }

    public static synchronized OtpReasonUtil getInstance() {
        if (getOTPReasonUtil == null) {
            getOTPReasonUtil = new OtpReasonUtil();
        }
        return getOTPReasonUtil;
    }

    public final String getOtpReason() {
        return otpReason;
    }

    public final void setOtpReason(String otpReason) {
        this.otpReason = otpReason;
    }

}
