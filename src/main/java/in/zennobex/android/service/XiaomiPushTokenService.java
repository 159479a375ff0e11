/*
 * Background job that registers with Xiaomi push using the appId and appKey extras and forwards
 * the resulting registration id to CleverTap. It does nothing once IsXiaomiPushTokenSent is true.
 * It sends only a non-null id that differs from the one stored under XiaomiPushToken, then stores
 * that id and marks it sent.
 */
package in.zennobex.android.service;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.PushConstants;
import com.xiaomi.mipush.sdk.MiPushClient;

import in.zennobex.android.db.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class XiaomiPushTokenService extends JobIntentService {
    @Override
    public void onHandleWork(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String appId = (String) bundle.get("appId");
            String appKey = (String) bundle.get("appKey");
            if (appId != null && appKey != null) {
                if (AppPreferences.getPreferences().getBoolean("IsXiaomiPushTokenSent", false)) {
                    return;
                }

                MiPushClient.registerPush(this.getApplicationContext(), appId, appKey);
                // getRegId is read right after registerPush; if it is still null the send is
                // skipped here, and XiaomiPushReceiver sends the id when its register result
                // arrives.
                String regId = MiPushClient.getRegId(this.getApplicationContext());
                String prefRegId = AppPreferences.getPreferences().getString("XiaomiPushToken", null);
                if (regId != null && !Intrinsics.areEqual(regId, prefRegId)) {
                    CleverTapAPI pushManager = CleverTapAPI.getDefaultInstance(this.getApplicationContext());
                    if (pushManager != null) {
                        pushManager.pushXiaomiRegistrationId(regId, PushConstants.DEFAULT_PUSH_TYPE_REGION, true);
                    }

                    AppPreferences.getEditor().putString("XiaomiPushToken", regId).apply();
                    AppPreferences.setXiaomiPushTokenSent(true);
                }
            }
        }
    }
}
