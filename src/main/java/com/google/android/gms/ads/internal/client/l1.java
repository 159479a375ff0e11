/*
 * Binds a raw IBinder to the creator interface descriptor string by handing both to the eo
 * superclass.
 */
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.eo;

public final class l1 extends eo {

    public l1(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }
}
