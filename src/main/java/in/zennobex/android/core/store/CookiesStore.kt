/*
 * Keeps one cookie string per host in a private preferences file opened through the application
 * context, and each write is committed synchronously before the method returns.
 */
package `in`.zennobex.android.core.store

import android.content.Context
import android.content.SharedPreferences

@Suppress("ApplySharedPref")
class CookiesStore(context: Context) {
    private val sharedPreferences: SharedPreferences = context.applicationContext.getSharedPreferences(
        COOKIES_STORE_NAME, Context.MODE_PRIVATE
    )

    @Synchronized
    fun clearCookies() {
        sharedPreferences.edit().clear().commit()
    }

    @Synchronized
    fun getCookies(host: String): String? {
        // Returns null for a host with nothing stored, and the host is used as the key exactly as
        // given.
        return sharedPreferences.getString(host, null)
    }

    @Synchronized
    fun setCookies(host: String, cookiesString: String) {
        sharedPreferences.edit().putString(host, cookiesString).commit()
    }

    companion object {
        private const val COOKIES_STORE_NAME = "hs_cookies_manager"
    }
}
