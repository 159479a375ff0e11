package in.zennobex.android.util;

/**
 * The screen waiting for a mobile number check (set on {@link GetMobileNoUtil} while the sign-in
 * OTP for that number is sent).
 */
public interface MobileNoListener {
}
