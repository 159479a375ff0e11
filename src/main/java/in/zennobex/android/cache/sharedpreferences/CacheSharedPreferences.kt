/*
 * Opens the cache's private preferences file once per instance, and keeps both the file and a
 * single editor created from it.
 */
package `in`.zennobex.android.cache.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

class CacheSharedPreferences(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        "in.zennobex.android.cache.sharedpreferences",
        Context.MODE_PRIVATE
    )
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
}
