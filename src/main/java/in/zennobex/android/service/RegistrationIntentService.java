/*
 * Registers the device's push token with the backend from a worker thread. onHandleIntent first
 * marks the token as not sent. It then uses a TOKEN extra if one is present, or otherwise asks
 * Firebase Messaging for the current token. registerDeviceToken posts the token with deviceType
 * android, and only a success action marks it sent and saves it under GCM_TOKEN. Exceptions thrown
 * during setup go to the crash logger, while network failures are ignored.
 */
package in.zennobex.android.service;

import android.app.IntentService;
import android.content.Intent;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessaging;

import in.zennobex.android.api.factory.CustomerInfoApiFactory;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.helper.CleverTapHelpers;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;

import java.util.HashMap;

import retrofit2.Response;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = RegistrationIntentService.class.getCanonicalName();
    public static final int DEFAULT_ID = 0;

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        try {
            // Locks on the TAG string so overlapping runs in this process do not interleave the
            // reset and token lookup. The Firebase listener may run after the lock is released.
            synchronized (TAG) {
                // The flag is reset first, so it stays false unless the registration below
                // succeeds.
                AppPreferences.setDeviceTokenSent(false);
                CleverTapAPI cleverTapAPI = CleverTapHelpers.CleverTapManager.INSTANCE.getClevertapAPI();

                // An explicit token skips both the Firebase lookup and the CleverTap push.
                if (intent.getStringExtra("TOKEN") != null) {
                    registerDeviceToken(intent.getStringExtra("TOKEN"));
                } else {
                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(task -> {
                                // A fetched token goes to CleverTap and then to the backend.
                                if (task.isSuccessful() && task.getResult() != null) {
                                    // CleverTap may be unavailable; the backend registration still
                                    // goes ahead without it.
                                    if (cleverTapAPI != null) {
                                        cleverTapAPI.pushFcmRegistrationId(task.getResult(), true);
                                    }
                                    registerDeviceToken(task.getResult());
                                }
                            });
                }

            }
        } catch (Exception exception) {
            CrashLogger.logException(exception);
        }
    }

    public final void registerDeviceToken(final String deviceToken) {

        HashMap params = new HashMap<>();
        params.put("deviceToken", deviceToken);
        params.put("deviceType", "android");

        CustomerInfoApiFactory.getInstance().registerDevice(params, new HSRetrofitCallback<ActionResponse>() {
            @Override
            public final void onResponse(final Response<ActionResponse> response) {
                if (response != null && response.isSuccessful() && response.body() != null) {
                    ActionResponse loginResponse = response.body();
                    // Only an action of "success", in any letter case, counts; otherwise the flag
                    // stays false from the reset.
                    if ("success".equalsIgnoreCase(loginResponse.action)) {
                        AppPreferences.setDeviceTokenSent(true);
                        // The token is saved only after the server accepts it, so GCM_TOKEN holds
                        // the last token the server accepted.
                        AppPreferences.getEditor().putString("GCM_TOKEN", deviceToken);
                        AppPreferences.getEditor().apply();
                    }
                }
            }

            @Override
            public final void onFailure(final Throwable t) {
                // Ignore
            }
        });
    }

}
