/*
 * Every value is computed once in the static initializer, on first use of the class, and then
 * stays fixed for the process; later changes in its sources are not seen.
 */
package in.zennobex.android.util;

import android.annotation.SuppressLint;
import android.provider.Settings;

import in.zennobex.android.application.HsApplication;

/**
 * Header values for the legacy Retrofit client, read once when the class loads (after
 * HsApplication has started): the same values the injected header builder sends.
 */
public final class AppConstants {
    public static final String SECRET_KEY = APIConstants.secretKey;
    public static final String OS_VERSION = APIConstants.platformVersion;
    public static final String DEVICE_MODEL = APIConstants.deviceName;
    public static final String INSTALL_ID = HsApplication.Companion.getInstallId();
    /**
     * ANDROID_ID is scoped to the device and user, and on Android 8 and later also to the app
     * signing key; a factory reset changes it.
     */
    @SuppressLint("HardwareIds")
    public static final String DEVICE_ID = Settings.Secure.getString(
            HsApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);

    private AppConstants() {
    }
}
