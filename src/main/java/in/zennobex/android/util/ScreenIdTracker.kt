/*
 * generateScreenId only returns a new random UUID string; screenId changes only when a caller
 * assigns it.
 */
package `in`.zennobex.android.util

import java.util.UUID

/**
 * The id of the screen instance now shown, sent with analytics so events of one visit can be
 * grouped; a new id is made for each screen opened from a link or tile.
 */
object ScreenIdTracker {
    @JvmStatic
    var screenId: String? = null

    @JvmStatic
    fun generateScreenId(): String = UUID.randomUUID().toString()
}
