// Stand-in for com.payu.phonepe.PhonePeWrapper, PayU's PhonePe plugin (not served), which the UPI
// SDK's PhonePeWrapperHandler builds by reflection and hears back from through its
// InvocationHandler. PhonePe counts as available when its app is installed; a payment cannot reach
// PhonePe here, so it always answers failed.
package com.payu.phonepe;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.json.JSONException;
import org.json.JSONObject;

public class PhonePeWrapper {

    /** The callbacks the handler dispatches on by name. */
    interface PhonePeCallback {
        void onPaymentOptionInitialisationSuccess(boolean available);

        void onPaymentOptionInitialisationFailure(int errorCode, String message);

        void onPaymentOptionFailure(String payuResponse, String merchantResponse);
    }

    static final String PHONEPE_PACKAGE = "com.phonepe.app";

    private final PhonePeCallback callback;

    PhonePeWrapper(InvocationHandler handler) {
        callback = (PhonePeCallback) Proxy.newProxyInstance(PhonePeWrapper.class.getClassLoader(),
                new Class<?>[] {PhonePeCallback.class}, handler);
    }

    public void checkForPaymentAvailability(Context context, String paymentOptionHash, String merchantKey, String userCredentials) {
        try {
            context.getPackageManager().getPackageInfo(PHONEPE_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            callback.onPaymentOptionInitialisationFailure(1, "PhonePe app is not installed");
            return;
        }
        callback.onPaymentOptionInitialisationSuccess(true);
    }

    public void makePayment(Activity activity, String postData, Boolean userCacheEnabled, View progressView) {
        JSONObject response = new JSONObject();
        try {
            response.put("status", "failure");
            response.put("txnid", value(postData, "txnid"));
            response.put("amount", value(postData, "amount"));
            response.put("field9", "PhonePe is not reachable");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onPaymentOptionFailure(response.toString(), null);
    }

    private static String value(String postData, String key) {
        for (String pair : postData == null ? new String[0] : postData.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && parts[0].equalsIgnoreCase(key)) {
                return parts[1];
            }
        }
        return "";
    }
}
