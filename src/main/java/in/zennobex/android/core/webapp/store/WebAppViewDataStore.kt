/*
 * Stores one JSON string under a fixed key with read-once semantics: saving overwrites it, and
 * popping returns it and deletes it.
 */
package `in`.zennobex.android.core.webapp.store

import android.annotation.SuppressLint
import `in`.zennobex.android.core.providers.GsonProvider
import `in`.zennobex.android.core.providers.SharedPreferencesProvider

class WebAppViewDataStore(
        private val sharedPreferencesProvider: SharedPreferencesProvider,
        private val gsonProvider: GsonProvider
) {

    private val WEB_APP_VIEW_DATA = "webAppViewData"

    /**
     * Returns null if nothing was saved or the value was already popped. Removal is committed
     * before returning, so a second call gets null.
     */
    fun popWebAppViewData(): String? {
        val webAppViewDataJson: String? = sharedPreferencesProvider
                .getSharedPreferences()
                .getString(WEB_APP_VIEW_DATA, null)
        sharedPreferencesProvider.getEditor().remove((WEB_APP_VIEW_DATA)).commit()
        return webAppViewDataJson
    }

    /**
     * commit blocks the calling thread until the write is done.
     */
    @SuppressLint("ApplySharedPref")
    fun saveWebAppViewData(webAppViewDataJson: String?) {
        // Passing null removes the key, per SharedPreferences' putString contract.
        sharedPreferencesProvider.getEditor().putString(WEB_APP_VIEW_DATA, webAppViewDataJson).commit()
    }

}
