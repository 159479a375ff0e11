// Stand-in for com.huawei.hms.push.HmsMessageService (Huawei HMS Push is not served). It is the
// Service base class the app's push service extends; with no HMS Core on the device no message or
// token ever arrives, so only the callbacks' defaults live here.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class HmsMessageService extends Service {

    private static final String TAG = "HmsMessageService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception exception) {
        Log.w(TAG, "onTokenError: " + exception);
    }
}
