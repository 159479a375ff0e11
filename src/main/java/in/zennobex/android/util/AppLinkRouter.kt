/*
 * A single check in front of the deep-link handler: one screen name is diverted, and everything
 * else, null included, goes to handleDeepLink with isInternal passed through.
 */
package `in`.zennobex.android.util

import android.content.Context
import android.content.Intent
import `in`.zennobex.android.activity.VideoPlayerActivity

/**
 * Entry point for links that carry a host: routing itself is [AppLinkUtil.handleDeepLink];
 * isInternal marks links raised inside the app. A tile hands on its type as screenName: a video
 * tile's link plays in the video screen, as TileAction opens it.
 */
object AppLinkRouter {
    @JvmStatic
    fun handleAppLink(context: Context, url: String?, screenName: String?, isInternal: Boolean) {
        // Matching ignores case, so "Video" also diverts; this path ignores isInternal and
        // forwards url even when it is null.
        if ("video".equals(screenName, ignoreCase = true)) {
            context.startActivity(Intent(context, VideoPlayerActivity::class.java).putExtra("WEB_URL", url))
            return
        }
        AppLinkUtil.handleDeepLink(url, context, isInternal)
    }
}
