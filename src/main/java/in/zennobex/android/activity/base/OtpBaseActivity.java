package in.zennobex.android.activity.base;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import bridge.OtpResultCallback;

import com.facebook.react.bridge.ReadableMap;

import in.zennobex.android.application.HsApplication;
import in.zennobex.android.util.AppLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import otp.OtpRequestAction;

import sms.PlatformSmsManager;
import sms.SmsListener;

/**
 * Base for OTP screens: tracks send-OTP and sign-up requests and reads incoming SMS to fill in the
 * code.
 */
public abstract class BaseOTPActivity extends AppCompatActivity {

    private static final int NONE = 0;
    private final PlatformSmsManager platformSmsManager;

    public ReadableMap sendOtpParams;
    public ReadableMap signUpParams;
    public OtpResultCallback sendOtpCallback;
    public OtpResultCallback signUpCallback;

    public int otpLength = 4;
    public String otpRequestType = "";
    public BaseOTPActivity() {
        platformSmsManager = HsApplication.getInstance().platformSmsManager;
    }

    /**
     * Takes the first run of exactly otpLength digits. With the default of 4, "code 1234" gives
     * "1234", but a longer digit run also matches on its first four. Listening stops only after a
     * code has been passed on.
     */
    public static void autoFillOtp(BaseOTPActivity activity, String message) {
        if (!TextUtils.isEmpty(message)) {
            String otp = null;
            Pattern pattern = Pattern.compile(new StringBuilder().append("(\\d{").append(activity.otpLength).append("})").toString());
            Matcher matcher = pattern.matcher(message);
            if (matcher.find()) {
                otp = matcher.group(NONE);
            }

            if (!TextUtils.isEmpty(otp)) {
                try {
                    activity.onOtpReceived(otp);
                    activity.platformSmsManager.stopListening(activity);
                } catch (Exception e1) {
                    try {
                        AppLogger.logException(e1);
                    } catch (Exception e2) {
                        AppLogger.logException(e2);
                    }
                }

            }
        }
    }

    public abstract void onOtpReceived(String otp);

    public abstract void handleOtpRequestFailure(boolean isFromDeviceBridge, String requestType);

    /**
     * Returns null for a null map, a missing key or an empty value.
     */
    public String getNonEmptyString(ReadableMap map, String key) {
        return map != null && map.hasKey(key) && !TextUtils.isEmpty(map.getString(key)) ? map.getString(key) : null;
    }

    /**
     * The previous listener is stopped first so that only one stays registered.
     */
    public void startSmsListener() {
        platformSmsManager.stopListening(this);
        platformSmsManager.startListening(this, new SmsListener() {
            @Override
            public void onFinished() {
                platformSmsManager.stopListening(BaseOTPActivity.this);
            }
        });
    }

    /**
     * Only the params for the given request type are replaced, but the check below tests both
     * stored maps. A numeric sign-in loginId wins over the sign-up mobile, and either one starts
     * SMS setup. If neither is numeric, the failure handler is called.
     */
    public void startOtpRequest(ReadableMap params, OtpResultCallback callback, String requestType) {
        otpRequestType = requestType;
        if (requestType.equalsIgnoreCase("sendOTP")) {
            sendOtpParams = params;
            sendOtpCallback = callback;
        } else  if (requestType.equalsIgnoreCase("signUp"))  {
            signUpParams = params;
            signUpCallback = callback;
        }

        boolean isMobileEntered = StringUtils.isNumeric(getNonEmptyString(sendOtpParams, "loginId"));
        if (isMobileEntered) {
            platformSmsManager.initialize(new OtpRequestAction(this, 12));
            return;
        }

        isMobileEntered = StringUtils.isNumeric(getNonEmptyString(signUpParams, "mobile"));
        if (isMobileEntered) {
            platformSmsManager.initialize(new OtpRequestAction(this, 12));
            return;
        }

        handleOtpRequestFailure(true, otpRequestType);
    }

    public void stopSmsListener() {
        BaseOTPActivity activity = BaseOTPActivity.this;
        activity.platformSmsManager.stopListening(activity);
    }

    /**
     * Stops SMS listening before teardown so the manager keeps no reference to this activity.
     */
    @Override
    public void onDestroy() {
        BaseOTPActivity activity = BaseOTPActivity.this;
        activity.platformSmsManager.stopListening(activity);
        super.onDestroy();
    }
}
