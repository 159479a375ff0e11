/*
 * Screens call startOtpAction with the bridge params and callback for a request type. The stored
 * maps then decide whether SMS setup runs, and both paths end in onActionResult, which subclasses
 * override. When setup runs, startSmsListener starts the retriever, stores whether it was enabled,
 * and onSmsReceived reports the result. autoFillOtp takes incoming message text, extracts a code
 * of otpLength digits, passes it to onOtpReceived and then unregisters. The SmsRetrieverManager is
 * shared across the application, and both unregisterSmsListener and onDestroy remove this activity
 * from it.
 */
package in.zennobex.android.activity.base;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.ReadableMap;

import in.zennobex.android.application.HsApplication;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.platform.PlatformMarker;
import in.zennobex.android.platform.PlatformToggleListener;
import in.zennobex.android.platform.SmsRetrieverManager;
import in.zennobex.android.util.AppLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import net.mischneider.MSREventBridgeReceiverCallback;

/**
 * Base for OTP screens: tracks send-OTP and sign-up requests and reads incoming SMS to fill in the
 * code. The SMS side is the app's SmsRetrieverManager: the retriever is started, and a receiver
 * registered with an OtpSmsReceiverHandler passes the code to onOtpReceived.
 */
public abstract class OtpBaseActivity extends AppCompatActivity {

    /**
     * Ties a registered SMS receiver to the OTP screen that receives the code.
     */
    public static class OtpSmsReceiverHandler implements PlatformMarker {
        /**
         * The activity that receives the extracted code through onOtpReceived.
         */
        public final OtpBaseActivity otpActivity;

        public OtpSmsReceiverHandler(OtpBaseActivity otpActivity) {
            this.otpActivity = otpActivity;
        }
    }


    /**
     * Used as the group index in autoFillOtp. Group 0 is the whole match, which here is the same
     * text as the single capture group.
     */
    private static final int NONE = 0;
    /**
     * Taken from the application instance in the constructor, so every OTP screen registers
     * against the same manager.
     */
    private final SmsRetrieverManager platformSmsManager;

    /**
     * One params/callback pair is kept per request type, and a new request of the same type
     * overwrites its pair. Nothing in this class clears them.
     */
    public ReadableMap sendOtpParams;
    public ReadableMap signUpParams;
    public MSREventBridgeReceiverCallback sendOtpCallback;
    public MSREventBridgeReceiverCallback signUpCallback;

    /**
     * Read each time autoFillOtp builds its pattern, so it must be set before the SMS arrives.
     */
    public int otpLength = 4;
    /**
     * The last request type passed to startOtpAction, echoed back to onActionResult, including
     * from the retriever callback. It is empty until the first request.
     */
    public String otpRequestType = "";
    public OtpBaseActivity() {
        // Read in the constructor, so the application instance must exist before any OTP screen is
        // created.
        platformSmsManager = HsApplication.getInstance().smsRetrieverManager;
    }

    public SmsRetrieverManager getPlatformSmsManager() {
        return platformSmsManager;
    }

    /**
     * Takes the first run of exactly otpLength digits. With the default of 4, "code 1234" gives
     * "1234", but a longer digit run also matches on its first four. Listening stops only after a
     * code has been passed on.
     */
    public static void autoFillOtp(OtpBaseActivity activity, String message) {
        if (!TextUtils.isEmpty(message)) {
            String otp = null;
            // For otpLength 6 the pattern is (\d{6}). With 0, \d{0} matches the empty string at
            // position 0, which the isEmpty check below then rejects.
            Pattern pattern = Pattern.compile(new StringBuilder().append("(\\d{").append(activity.otpLength).append("})").toString());
            Matcher matcher = pattern.matcher(message);
            if (matcher.find()) {
                otp = matcher.group(NONE);
            }

            if (!TextUtils.isEmpty(otp)) {
                try {
                    // onOtpReceived runs before unregistering. If it throws, the receiver stays
                    // registered and the exception is only logged.
                    activity.onOtpReceived(otp);
                    activity.platformSmsManager.unregisterSmsReceiver(activity);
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

    /**
     * When called from autoFillOtp, it receives a non-empty run of exactly otpLength digits.
     */
    public abstract void onOtpReceived(String otp);

    /**
     * Called with the request type once SMS setup for it is done; canReadSms tells whether the code
     * can be read from the SMS. Screens that send no request themselves leave it empty.
     */
    public void onActionResult(String requestType, boolean canReadSms) {
    }

    /**
     * The retriever has started or failed to; the request goes on, reading SMS unless permission was
     * denied.
     */
    public void onSmsReceived() {
        // When reached from startSmsListener, this reads the flag just stored there, so canReadSms
        // is true exactly when the retriever reported enabled.
        onActionResult(otpRequestType, !AppPreferences.isSmsPermissionDenied());
    }

    /**
     * Returns null for a null map, a missing key or an empty value.
     */
    public static String getStringOrNull(ReadableMap map, String key) {
        return map != null && map.hasKey(key) && !TextUtils.isEmpty(map.getString(key)) ? map.getString(key) : null;
    }

    /**
     * The previous listener is stopped first so that only one stays registered. The receiver stops
     * itself once a code was passed on, on timeout, or on any other broadcast.
     */
    public void registerSmsListeners() {
        platformSmsManager.unregisterSmsReceiver(this);
        platformSmsManager.registerSmsReceiver(this, new OtpSmsReceiverHandler(this));
    }

    /**
     * Starts the SMS retriever; whether it started is stored as the SMS permission flag before
     * onSmsReceived runs.
     */
    public void startSmsListener() {
        platformSmsManager.startSmsRetriever2(new PlatformToggleListener() {
            @Override
            public void onToggled(boolean enabled) {
                // enabled == false is stored as denied == true, which makes onSmsReceived pass
                // canReadSms as false.
                AppPreferences.setSmsPermissionDenied(!enabled);
                onSmsReceived();
            }
        });
    }

    /**
     * Only the params for the given request type are replaced, but the check below tests both
     * stored maps. A numeric sign-in loginId wins over the sign-up mobile, and either one starts
     * SMS setup. If neither is numeric, the request goes on at once without the retriever.
     */
    public void startOtpAction(ReadableMap params, MSREventBridgeReceiverCallback callback, String requestType) {
        // Set before the branches, so an unrecognised type still becomes the current type but
        // stores no params or callback.
        otpRequestType = requestType;
        // The comparison ignores case, so "SENDOTP" and "sendotp" both select the sendOTP pair.
        if (requestType.equalsIgnoreCase("sendOTP")) {
            sendOtpParams = params;
            sendOtpCallback = callback;
        } else  if (requestType.equalsIgnoreCase("signUp"))  {
            signUpParams = params;
            signUpCallback = callback;
        }

        boolean isMobileEntered = StringUtils.isNumeric(getStringOrNull(sendOtpParams, "loginId"));
        if (isMobileEntered) {
            startSmsListener();
            // Returns here so that the result arrives later, from the retriever callback, and not
            // during this call.
            return;
        }

        isMobileEntered = StringUtils.isNumeric(getStringOrNull(signUpParams, "mobile"));
        if (isMobileEntered) {
            startSmsListener();
            return;
        }

        // Reached during this call, with canReadSms true even though no retriever was started.
        onActionResult(otpRequestType, true);
    }

    /**
     * Makes the same unregister call as onDestroy, so a screen can stop SMS listening while it
     * stays open.
     */
    public void unregisterSmsListener() {
        OtpBaseActivity activity = OtpBaseActivity.this;
        activity.platformSmsManager.unregisterSmsReceiver(activity);
    }

    /**
     * Stops SMS listening before teardown so the manager keeps no reference to this activity.
     */
    @Override
    public void onDestroy() {
        OtpBaseActivity activity = OtpBaseActivity.this;
        activity.platformSmsManager.unregisterSmsReceiver(activity);
        super.onDestroy();
    }
}
