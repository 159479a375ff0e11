// Stand-in for com.payu.upisdk.util.UpiUtils of the PayU UPI SDK version the in-tree wrapper
// handlers were written for (not in the served upisdk 1.5.3 under this name): post-data lookup,
// analytics event building and the static-field write used to pass versions to payment plugins.
package com.payu.upisdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.payu.upisdk.Upi;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UpiUtils {

    /** Answers the value of key in "k1=v1&k2=v2" post data, or "" when absent. */
    public String getValueFromPostData(String postData, String key) {
        if (postData == null) {
            return "";
        }
        for (String pair : postData.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && parts[0].equalsIgnoreCase(key)) {
                return parts[1];
            }
        }
        return "";
    }

    public String buildAnalyticsEvent(Context context, String eventKey, String eventValue, String merchantKey, String txnId) {
        JSONObject event = new JSONObject();
        try {
            event.put("txnid", txnId);
            event.put("merchant_key", merchantKey);
            event.put("event_key", eventKey);
            event.put("event_value", URLEncoder.encode(eventValue, "UTF-8"));
            event.put("package_name", context.getPackageName());
            event.put("ts", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            event.put("cb_version_name", Upi.cbVersion == null ? "" : Upi.cbVersion);
            String versionName = "";
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                SdkLogger.log("Version name not found " + e.getMessage());
            }
            event.put("application_version", versionName);
        } catch (JSONException | UnsupportedEncodingException e) {
            return "{}";
        }
        return event.toString();
    }

    /** Writes value into the static field fieldName of className; a blank class name is ignored. */
    public void setStaticFieldValue(String className, Object value, String fieldName) throws Exception {
        if (className == null || className.trim().isEmpty()) {
            return;
        }
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, value);
        field.setAccessible(false);
    }
}
