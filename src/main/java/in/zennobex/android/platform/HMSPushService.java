/*
 * Receives Huawei push messages and tokens and hands them to CleverTap. Incoming message data is
 * turned into a Bundle for CleverTap to render. A new token is forwarded and stored only when it
 * differs from the one saved in AppPreferences.
 */
package in.zennobex.android.platform;

import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.Utils;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.db.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class HMSPushService extends HmsMessageService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        try{
            // getData gives the payload as a string and Utils.stringToBundle parses it; any parse
            // or rendering failure is logged rather than crashing the service.
            Bundle messageBundle = Utils.stringToBundle(message.getData());
            CleverTapAPI.createNotification(getApplicationContext(), messageBundle);

        }catch (Exception e) {
            CrashLogger.log(e);
        }
    }

    @Override
    public void onNewToken(String token) {
        String deviceTokenPref = AppPreferences.getDeviceToken();

        // Skip a missing or unchanged token.
        if (token == null || Intrinsics.areEqual(token, deviceTokenPref)) {
            return;
        }

        CleverTapAPI pushManager = CleverTapAPI.getDefaultInstance(getApplicationContext());
        if(pushManager!=null) {
            pushManager.pushHuaweiRegistrationId(token, true);
        }
        AppPreferences.saveDeviceToken(token);
    }

    @Override
    public void onTokenError(Exception exception) {
        super.onTokenError(exception);
        CrashLogger.log(exception);
    }
}
