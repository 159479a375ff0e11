/*
 * Stores a UPI refunds switch in a preferences instance passed to setSharedPreferences, which must
 * run before either accessor or the lateinit property throws.
 */
package `in`.zennobex.android.core.providers

import android.content.SharedPreferences

object UpiRefundPrefs {
    private lateinit var sharedPreferences: SharedPreferences
    private var isUPIRefundsEnabled: Boolean = false


    @JvmStatic
    fun setSharedPreferences(sharedPreferences: SharedPreferences) {
        this.sharedPreferences = sharedPreferences
    }

    @JvmStatic
    fun isUpiRefundsEnabled(): Boolean {
        // Returns false until the key has been written.
        return sharedPreferences.getBoolean("IS_UPI_REFUNDS", false)
    }

    @JvmStatic
    fun setUpiRefundsEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean("IS_UPI_REFUNDS", enabled).apply()
        isUPIRefundsEnabled = enabled
    }

}
