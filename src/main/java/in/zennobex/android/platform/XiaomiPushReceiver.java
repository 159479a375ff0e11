/*
 * Handles callbacks from the Xiaomi push SDK. Pass-through messages are parsed and handed to
 * CleverTap as notifications. A successful register result passes its registration id to
 * registerToken, which forwards it to CleverTap and records it in preferences.
 * XiaomiPushTokenService uses the same XiaomiPushToken key and the same sent-flag setter, so an id
 * already stored by either path is not sent again.
 */
package in.zennobex.android.platform;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.PushConstants;
import com.clevertap.android.sdk.Utils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.HashMap;
import java.util.List;

import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.db.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class XiaomiPushReceiver extends PushMessageReceiver {
    /**
     * Sends regId to CleverTap only on a Xiaomi device, only when it is non-null and differs from
     * the stored id, and only when a default CleverTap instance exists; any exception is logged.
     */
    private final void registerToken(String regId, Context context) {
        try {
            CleverTapAPI pushManager = CleverTapAPI.getDefaultInstance(context);
            if(pushManager!=null) {
                // The manufacturer CleverTap reports for the device is Build.MANUFACTURER.
                if(Intrinsics.areEqual(Build.MANUFACTURER, "Xiaomi")) {
                    String xiaomiPushPref = AppPreferences.getPreferences().getString("XiaomiPushToken", null);
                    if(regId != null && !Intrinsics.areEqual(regId, xiaomiPushPref)) {
                        pushManager.pushXiaomiRegistrationId(regId, PushConstants.DEFAULT_PUSH_TYPE_REGION, true);
                        AppPreferences.getEditor().putString("XiaomiPushToken", regId).apply();
                        AppPreferences.setXiaomiPushTokenSent(true);
                    }
                }
            }
        } catch (Exception exception) {
            CrashLogger.log(exception);
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        try {
            if (message != null) {
                String ctData = message.getContent();
                Bundle messageBundle = Utils.stringToBundle(ctData);
                CleverTapAPI.createNotification(context, messageBundle);
            }
        } catch (Exception exception) {
            CrashLogger.log(exception);
        }

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        if (message != null) {
            String command = message.getCommand();
            List arguments = message.getCommandArguments();
            if (arguments != null && !arguments.isEmpty()) {
                // For a register command the first argument is the registration id; a null or
                // empty argument list skips everything.
                String cmdArg1 = (String) arguments.get(0);
                if (Intrinsics.areEqual("register", command)) {
                    long resultCode = message.getResultCode();
                    // A result code of 0 marks success; any other code leaves the id unsent.
                    if (resultCode == (long) 0) {
                        this.registerToken(cmdArg1, context);
                    }
                }
            }
        }
    }
}
