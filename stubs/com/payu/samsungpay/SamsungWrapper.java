// Stand-in for com.payu.samsungpay.SamsungWrapper, PayU's Samsung Pay plugin (not served), which the
// UPI SDK's SamsungPayWrapperHandler builds by reflection and hears back from through its
// InvocationHandler. Samsung Pay counts as available when its app is installed.
package com.payu.samsungpay;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class SamsungWrapper {

    /** The callbacks the handler dispatches on by name. */
    interface SamsungPayCallback {
        void onSamsungPayInitialisationSuccess(boolean available);

        void onSamsungPayInitialisationFailure(int errorCode, String message);
    }

    static final String SAMSUNG_PAY_PACKAGE = "com.samsung.android.spay";

    private final SamsungPayCallback callback;

    SamsungWrapper(InvocationHandler handler) {
        callback = (SamsungPayCallback) Proxy.newProxyInstance(SamsungWrapper.class.getClassLoader(),
                new Class<?>[] {SamsungPayCallback.class}, handler);
    }

    public void checkSamsungPayAvailability(String paymentOptionHash, String merchantKey, String userCredentials, Context context) {
        try {
            context.getPackageManager().getPackageInfo(SAMSUNG_PAY_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            callback.onSamsungPayInitialisationFailure(1, "Samsung Pay app is not installed");
            return;
        }
        callback.onSamsungPayInitialisationSuccess(true);
    }
}
