/*
 * Holds request metadata computed once, when the class is first loaded: a secret read from the
 * application's keys provider, an "android_"-prefixed OS release, the app version, the app
 * identifier and the device name.
 */
package in.zennobex.android.util;

import android.os.Build;

import com.jaredrummler.android.device.DeviceName;

import in.zennobex.android.application.HsApplication;

public class APIConstants
{
    /**
     * HsApplication.getInstance() and its keysProvider must already be set when this class is
     * first touched, or class initialization fails.
     */
    public static final String secretKey = HsApplication.getInstance().keysProvider.getSecretKey();
    public static final String platformVersion = "android_" + Build.VERSION.RELEASE;
    public static final String appVersion = HsApplication.getAppVersion();
    public static final String appIdentifier = HsApplication.getAppIdentifier();
    public static final String deviceName = DeviceName.getDeviceName();
}
