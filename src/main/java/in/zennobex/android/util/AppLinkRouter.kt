package `in`.zennobex.android.util

import android.content.Context

/**
 * Entry point for links that carry a host: routing itself is [AppLinkUtil.handleDeepLink];
 * isInternal marks links raised inside the app.
 */
object AppLinkRouter {
    @JvmStatic
    fun handleAppLink(context: Context, url: String?, screenName: String?, isInternal: Boolean) {
        AppLinkUtil.handleDeepLink(url, context, isInternal)
    }
}
