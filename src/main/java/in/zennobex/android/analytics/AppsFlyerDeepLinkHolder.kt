/*
 * Holds at most one AppsFlyer deep-link value in process memory until DeepLinkProcessor reads and
 * clears it.
 */
package `in`.zennobex.android.analytics

import com.appsflyer.deeplink.DeepLinkResult

object AppsFlyerDeepLinkHolder {

    private var appsFlyerDeepLink: String? = null

    @JvmStatic
    fun storeDeepLink(result: DeepLinkResult) {
        // Any result that is not FOUND, has an empty value or is marked deferred stores null. This
        // discards any earlier link rather than keeping it.
        appsFlyerDeepLink =
            if (result.status == DeepLinkResult.Status.FOUND && !result.deepLink.deepLinkValue.isNullOrEmpty()
                && result.deepLink.isDeferred != true
            ) result.deepLink.deepLinkValue else null
    }

    @JvmStatic
    fun getAppsFlyerDeepLink(): String? {
        return appsFlyerDeepLink
    }

    @JvmStatic
    fun clearDeepLink() {
        appsFlyerDeepLink = null
    }
}
