/*
 * Loads the native library named apis when constructed, and the external getters below depend on
 * that load having succeeded.
 */
package `in`.zennobex.android.core.util

import android.content.Context

class KeysProvider(context: Context, logger: AppLogger) {
    init {
        try {
            // If System.loadLibrary throws, ReLinker retries the load and the failure is then
            // logged; an UnsatisfiedLinkError is wrapped in an Exception because logException
            // accepts only Exception.
            System.loadLibrary("apis")
        } catch (e: Exception) {
            // fall back to ReLinker
            com.getkeepsafe.relinker.ReLinker.loadLibrary(context, "apis")
            logger.logException(e)
        } catch (e: UnsatisfiedLinkError) {
            // fall back to ReLinker
            com.getkeepsafe.relinker.ReLinker.loadLibrary(context, "apis")
            // The error is reported after the fallback load attempt.
            logger.logException(Exception(e))
        }
    }

    external fun getSecretKey(): String
    external fun getYoutubeKey(): String
    external fun getXiaomiAppID(): String
    external fun getXiaomiAppKey(): String
    external fun getClarityProjectId(isDebug: Boolean): String
    external fun getAnalyticsKey(isDebug: Boolean): String
    external fun getAppsFlyerKey(): String
    external fun getCognitoPoolId(): String
    external fun getN7HdHlKey(): String
    external fun getN7securityKey(): String
    external fun getN7DebugMagicSecurityKey(): String
}
