/*
 * Background job that fetches the Huawei push token and registers it with CleverTap. It needs a
 * client_id extra and does nothing once the isDeviceTokenSent preference is true. Otherwise it
 * resolves the app id from the AGConnect config and requests a token for the HCM scope. When that
 * token differs from the stored one, it forwards it and saves it.
 */
package in.zennobex.android.service;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.clevertap.android.sdk.CleverTapAPI;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;

import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;

import kotlin.jvm.internal.Intrinsics;

public final class HuaweiPushTokenService extends JobIntentService {
    @Override
    public void onHandleWork(Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String clientId = (String) bundle.get("client_id");
                if (clientId != null) {
                    // Once the device token has been marked as sent, the job does no SDK work at
                    // all.
                    if (AppPreferences.getPreferences().getBoolean("isDeviceTokenSent", false)) {
                        return;
                    }

                    // client_id is a key into the AGConnect config, not the app id itself; the
                    // value stored under that key is what getToken receives.
                    String appId = AGConnectServicesConfig.fromContext(this.getApplicationContext()).getString(clientId);
                    // getToken blocks, which is acceptable here because onHandleWork runs on the
                    // job's worker thread.
                    String token = HmsInstanceId.getInstance(this.getApplicationContext()).getToken(appId, "HCM");
                    String savedDeviceToken = AppPreferences.getDeviceToken();
                    if (!Intrinsics.areEqual(token, savedDeviceToken)) {
                        CleverTapAPI pushManager = CleverTapAPI.getDefaultInstance(this.getApplicationContext());
                        if (pushManager != null) {
                            pushManager.pushHuaweiRegistrationId(token, true);
                        }

                        AppPreferences.saveDeviceToken(token);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Failures, checked exceptions included, are logged and the job ends without
            // sending a token.
            CrashLogger.logException(throwable);
        }
    }
}
