/*
 * Keeps a later-click count, the time of the last such click and an app version code in the shared
 * cache preferences. resetUpdateState starts a fresh cycle for a given version code by zeroing the
 * count and time. recordUpdateLaterClick adds one click and stamps it with the current time.
 */
package `in`.zennobex.android.cache.sharedpreferences.inappupdate

import `in`.zennobex.android.cache.sharedpreferences.CacheSharedPreferences
import java.util.Calendar

class InAppUpdateCache (private val cache: CacheSharedPreferences) {

    private val KEY_COUNT_UPDATE_LATER_CLICK = "inAppUpdateClicks"
    private val KEY_TIME_UPDATE_LATER_CLICK = "inAppUpdateClickTiming"
    private val KEY_NEW_UPDATE_APP_VERSION_CODE = "newAppUpdateAppVersionCode"

    /**
     * The count and time getters return 0 before any write and after resetUpdateState.
     */
    fun getUpdateLaterClickCount(): Int {
        return cache.sharedPreferences.getInt(KEY_COUNT_UPDATE_LATER_CLICK, 0)
    }

    fun getUpdateLaterClickTime(): Long {
        return cache.sharedPreferences.getLong(KEY_TIME_UPDATE_LATER_CLICK, 0)
    }

    fun getNewUpdateAppVersionCode(): Int {
        return cache.sharedPreferences.getInt(KEY_NEW_UPDATE_APP_VERSION_CODE, 0)
    }

    fun resetUpdateState(versionCode: Int) {
        val editor = cache.sharedPreferences.edit()
        editor.putInt(KEY_COUNT_UPDATE_LATER_CLICK, 0)
        editor.putLong(KEY_TIME_UPDATE_LATER_CLICK, 0)
        editor.putInt(KEY_NEW_UPDATE_APP_VERSION_CODE, versionCode)
        editor.commit()
        editor.apply()
    }

    fun recordUpdateLaterClick() {
        val now = Calendar.getInstance().timeInMillis
        // The current count is read first and then rewritten, so a stored count of 2 becomes 3,
        // with the time set to the current epoch milliseconds.
        val clickCount = cache.sharedPreferences.getInt(KEY_COUNT_UPDATE_LATER_CLICK, 0)

        val editor = cache.sharedPreferences.edit()
        editor.putLong(KEY_TIME_UPDATE_LATER_CLICK, now)
        editor.putInt(KEY_COUNT_UPDATE_LATER_CLICK, clickCount + 1)
        editor.commit()
        editor.apply()
    }
}
