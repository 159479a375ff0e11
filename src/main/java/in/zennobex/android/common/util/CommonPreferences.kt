/*
 * Static facade over the AppPreferences object: initialize hands it the SharedPreferences, and
 * each getter or setter reads or writes one of its properties.
 */
package `in`.zennobex.android.common.util

import android.content.SharedPreferences

/**
 * Static access to [AppPreferences] values for Java and early start-up code.
 */
object CommonPreferences {
    @JvmStatic
    fun initialize(sharedPreferences: SharedPreferences) = AppPreferences.initialize(sharedPreferences)

    @JvmStatic
    fun getCustomProductTileId(): Int = AppPreferences.customProductTileId

    @JvmStatic
    fun setCustomProductTileId(id: Int) {
        AppPreferences.customProductTileId = id
    }

    @JvmStatic
    fun isFeatureFlagUnifiedPlp(): Boolean = AppPreferences.isFeatureFlagUnifiedPlp

    @JvmStatic
    fun isFeatureFlagInAppUpdate(): Boolean = AppPreferences.featureFlagInAppUpdate

    @JvmStatic
    fun isEnableFileLogging(): Boolean = AppPreferences.enableFileLogging
}
