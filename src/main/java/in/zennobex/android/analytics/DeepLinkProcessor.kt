/*
 * Consumes the link stored by AppsFlyerDeepLinkHolder and routes it to a screen. The callback gets
 * true when nothing was opened (no link, or routing threw) and false once navigation was started.
 * The holder is cleared after every routing attempt, so a stored link is acted on once.
 */
package `in`.zennobex.android.analytics

import android.content.Context
import android.content.Intent
import `in`.zennobex.android.R
import `in`.zennobex.android.application.IntentRouter
import `in`.zennobex.android.deeplinking.DeepLinkParser
import `in`.zennobex.android.ui.util.NavigationUtil
import `in`.zennobex.android.util.AppLinkRouter
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.DeepLinkHelper

class DeepLinkProcessor(val callback: ((Boolean) -> Unit)?, val context: Context) {

    fun process() {
        val links = AppsFlyerDeepLinkHolder.getAppsFlyerDeepLink()
        if (links.isNullOrEmpty()) {
            callback?.invoke(true)
        } else {
            try {
                DeepLinkParser.handleDeepLink(links, true)
                // Links containing the lowercased app name are resolved to an in-app Intent,
                // falling back to the home intent when the helper returns null. Every other link
                // is passed to AppLinkRouter.
                if (links.contains(context.getString(R.string.app_name).lowercase())) {
                    val intent: Intent =
                        DeepLinkHelper.getDeepLinkIntent(
                            context, links, "",
                            null, "DeepLink", null,
                            "deeplink", null
                        )
                            ?: IntentRouter.homeIntent(context)
                    intent.putExtra("TASK_STACK_BUILDER_EXISTS", true)
                    NavigationUtil.startActivityWithBackStack(context, intent)
                    callback?.invoke(false)
                } else {
                    AppLinkRouter.handleAppLink(context, links, null, false)
                    callback?.invoke(false)
                }
            } catch (e: Exception) {
                CrashLogger.logException(e)
                callback?.invoke(true)
            } finally {
                // Runs after success and failure alike. The empty-link branch skips it, which
                // leaves nothing behind because storeDeepLink never keeps an empty string.
                AppsFlyerDeepLinkHolder.clearDeepLink()
            }
        }
    }
}
