/*
 * Checks whether Google Play services are usable and caches a positive result for later reads.
 */
package `in`.zennobex.android.components.util

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.GooglePlayServicesUtilLight

object PlayServicesChecker {

    /**
     * Set only after a successful check and never cleared.
     */
    private var isGooglePlayServicesAvailable = false

    fun checkPlayServices(context: Context, activity: Activity): Boolean {
        try {
            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            if (result != ConnectionResult.SUCCESS) {
                // A fixable problem shows the Play services error dialog on the given activity,
                // but the call still returns false. Failures to show the dialog are sent to
                // CrashLogger.
                if (GooglePlayServicesUtilLight.isUserRecoverableError(result)) {
                    try {
                        val dialog = googleAPI.getErrorDialog(activity, result, 9000, null)
                        dialog?.show()
                    } catch (doesntMatter: java.lang.Exception) {
                        CrashLogger.recordException(doesntMatter)
                    }
                }
                return false
            }
            isGooglePlayServicesAvailable = true
        } catch (error: Exception) {
            // Any other failure of the check returns false without being recorded.
            return false
        }
        return true
    }

    val isPlayServicesAvailable: Boolean
        get() = isGooglePlayServicesAvailable
}
