// Stand-in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi MiPush is not served). registerPush
// records the app id and key; the registration id exists only once a "register" result reaches
// PushMessageReceiver, since no Xiaomi push server is reachable here.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";

    static final String PREFS = "mipush";
    static final String KEY_REG_ID = "regId";

    private MiPushClient() {
    }

    /**
     * Only stores the id and key; Xiaomi's SDK also starts registering with its push server.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        prefs(context).edit().putString("appId", appId).putString("appKey", appKey).apply();
    }

    public static String getRegId(Context context) {
        return prefs(context).getString(KEY_REG_ID, null);
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
