/*
 * Sends the device token once Google Play services are available. A stored preference flag
 * suppresses the call after the token is recorded as sent.
 */
package `in`.zennobex.android.platform

import android.content.Context
import `in`.zennobex.android.components.util.PlayServicesChecker
import `in`.zennobex.android.core.util.KeysProvider
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.util.AppUtils

class DeviceTokenSender(private val context: Context, private val keysProvider: KeysProvider) {

    fun sendDeviceTokenIfNeeded() {
        // If the "isDeviceTokenSent" preference has never been written, it reads as false, so the
        // token is sent.
        if (PlayServicesChecker.isPlayServicesAvailable && !AppPreferences.getPreferences().getBoolean("isDeviceTokenSent", false)) {
            AppUtils.sendDeviceToken(context, null)
        }
    }
}
