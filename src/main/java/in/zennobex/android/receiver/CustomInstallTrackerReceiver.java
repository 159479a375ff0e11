/*
 * Takes the "referrer" extra from an incoming broadcast, URL-decodes it as UTF-8, lower-cases it
 * and strips every "referrer=" substring, then saves the result under utm_referrer_info in app
 * preferences.
 */
package in.zennobex.android.receiver;

import in.zennobex.android.db.AppPreferences;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


import in.zennobex.android.util.CrashLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CustomInstallTrackerReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        // A null or empty referrer writes nothing, so any value already stored is kept.
        if (referrer != null && !referrer.isEmpty()) {
            String referralString = "";
            try {
                referralString = java.net.URLDecoder.decode(referrer, "UTF-8");
                // Example: "Referrer%3Dutm_source%3DAds" decodes to "Referrer=utm_source=Ads",
                // lower-cases to "referrer=utm_source=ads" and becomes "utm_source=ads".
                referralString = referralString.toLowerCase().replace("referrer=", "");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                // If decoding throws, referralString stays empty and that empty string is still
                // stored below.
                CrashLogger.logException(unsupportedEncodingException);
            }
            // Stored in preferences; read again when search resources are fetched
            AppPreferences.getEditor().putString("utm_referrer_info", referralString).apply();
        }
    }
}
