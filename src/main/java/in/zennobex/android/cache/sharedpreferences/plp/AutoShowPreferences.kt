/*
 * Stores the auto-show flag in the shared cache preferences and reads it back as true until a
 * value has been saved.
 */
package `in`.zennobex.android.cache.sharedpreferences.plp

import `in`.zennobex.android.cache.sharedpreferences.CacheSharedPreferences

class AutoShowPreferences(
        private val cacheSharedPreferencesProvider: CacheSharedPreferences
) {

    fun getAutoShow(): Boolean? {
        return cacheSharedPreferencesProvider.sharedPreferences.getBoolean(AUTO_SHOW_KEY, true)
    }

    fun setAutoShow(flag: Boolean): Unit? {
        cacheSharedPreferencesProvider
            .editor
            .putBoolean(AUTO_SHOW_KEY, flag)
            .apply()
        // apply writes in the background and returns nothing, so Unit is returned explicitly for
        // the nullable return type.
        return Unit
    }

    companion object {

        private const val AUTO_SHOW_KEY = "AUTO_SHOW_KEY"
    }
}
