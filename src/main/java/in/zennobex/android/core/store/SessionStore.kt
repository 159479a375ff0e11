/*
 * Gives read-only access to session values stored under fixed keys in the provider's preferences,
 * and each getter falls back to a default when its key is absent.
 */
package `in`.zennobex.android.core.store

import `in`.zennobex.android.core.providers.SharedPreferencesProvider

class SessionStore(private val sharedPreferencesProvider: SharedPreferencesProvider) {
    fun getEnvironment(): String? {
        // An absent environment yields an empty string, not null.
        return sharedPreferencesProvider.getSharedPreferences().getString(ENVIRONMENT, "")
    }

    fun getPersistentTicket(): String? {
        return sharedPreferencesProvider.getSharedPreferences().getString(PERSISTENT_TICKET, null)
    }
    fun isHeaderFirstCall():Boolean{
        // False until the flag has been stored.
        return sharedPreferencesProvider.getSharedPreferences().getBoolean(HEADER_FIRST_CALL, false)
    }

    companion object {
        private const val PERSISTENT_TICKET = "persistentTicket"
        private const val ENVIRONMENT = "environment"
        private const val HEADER_FIRST_CALL = "header_first_call"
        private const val DEVICE_PROFILE = "deviceProfile"
    }
}
