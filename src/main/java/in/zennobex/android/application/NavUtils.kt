/*
 * Turns a URL into a deep-link intent and starts it from any context. If DeepLinkHelper returns no
 * intent, the method returns and nothing is started.
 */
package `in`.zennobex.android.application

import android.content.Context
import android.content.Intent
import `in`.zennobex.android.util.DeepLinkHelper

/**
 * Opens a deep link from outside an activity (push SDK callbacks), so the screen starts in a new
 * task.
 */
object NavUtils {
    @JvmStatic
    fun lazyLoadIntent(context: Context, url: String?) {
        val intent = DeepLinkHelper.getDeepLinkIntent(context, url, "", null, null, null, null, null) ?: return
        // NEW_TASK lets startActivity work from a non-activity context. It is added whatever kind
        // of context is passed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
