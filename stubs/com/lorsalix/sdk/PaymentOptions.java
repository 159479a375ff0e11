// Stand-in for com.lorsalix.sdk.PaymentOptions of the renamed checkout SDK (not served; its other
// classes are in the tree): one UPI app offered for payment, with its name, icon, app kind and
// package.
package com.lorsalix.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsalix.sdk.common.Constants;

public class PaymentOptions implements Parcelable {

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

    // Parcelable: the screens pass the list to the UPI fragment as "payment_options".
    protected PaymentOptions(Parcel in) {
        name = in.readString();
        imageResId = in.readInt();
        String app = in.readString();
        upiApp = app != null ? Constants.UpiApp.valueOf(app) : null;
        packageName = in.readString();
    }

    public static final Creator<PaymentOptions> CREATOR = new Creator<PaymentOptions>() {
        @Override
        public PaymentOptions createFromParcel(Parcel in) {
            return new PaymentOptions(in);
        }

        @Override
        public PaymentOptions[] newArray(int size) {
            return new PaymentOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(imageResId);
        dest.writeString(upiApp != null ? upiApp.name() : null);
        dest.writeString(packageName);
    }
}
