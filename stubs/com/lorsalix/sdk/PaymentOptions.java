// Stand-in for com.lorsalix.sdk.PaymentOptions of the renamed checkout SDK (not served; its other
// classes are in the tree): one UPI app offered for payment, with its name, icon, app kind and
// package.
package com.lorsalix.sdk;

import com.lorsalix.sdk.common.Constants;

public class PaymentOptions {

    private final String name;
    private final int imageResId;
    private final Constants.UpiApp upiApp;
    private final String packageName;

    public PaymentOptions(String name, int imageResId, Constants.UpiApp upiApp, String packageName) {
        this.name = name;
        this.imageResId = imageResId;
        this.upiApp = upiApp;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public int getImageResId() {
        return imageResId;
    }

    public Constants.UpiApp getUpiApp() {
        return upiApp;
    }

    public String getPackageName() {
        return packageName;
    }
}
