/*
 * Keeps web-app asset metadata in SharedPreferences: a numeric hash, and a WebAppAssetsMap stored
 * as JSON. The map is deserialised with Gson on every read.
 */
package `in`.zennobex.android.core.webapp.store

import `in`.zennobex.android.core.providers.GsonProvider
import `in`.zennobex.android.core.providers.SharedPreferencesProvider
import `in`.zennobex.android.core.webapp.model.WebAppAssetsMap

class WebAppAssetsDB(
        private val sharedPreferencesProvider: SharedPreferencesProvider,
        private val gsonProvider: GsonProvider
) {

    companion object {
        private const val ASSETS_MAP = "assets_map"
        private const val ASSETS_HASH = "assets_hash"
    }

    /**
     * Returns 0 when no hash has been stored.
     */
    fun getAssetsHash(): Long {
        return sharedPreferencesProvider.getSharedPreferences()
                .getLong(ASSETS_HASH, 0L)
    }

    fun getAssetsMap(): WebAppAssetsMap? {
        // When the key is absent, json is null and Gson's fromJson returns null, so callers must
        // handle a null map.
        val json = sharedPreferencesProvider.getSharedPreferences().getString(ASSETS_MAP, null)
        return gsonProvider.gson.fromJson(json, WebAppAssetsMap::class.java)
    }

    /**
     * A null hash is ignored and the old value is kept. commit writes synchronously.
     */
    fun setAssetsHash(assetsHash: Long?) {
        if (assetsHash != null) {
            sharedPreferencesProvider.getEditor().putLong(ASSETS_HASH, assetsHash).commit()
        }
    }
}
