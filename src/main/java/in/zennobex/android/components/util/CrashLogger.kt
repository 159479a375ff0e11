/*
 * Forwards caught exceptions to Firebase Crashlytics as non-fatal reports through its shared
 * instance.
 */
package `in`.zennobex.android.components.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashLogger {
    private const val LOG_TAG = "AppLogger"

    fun recordException(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
