/*
 * Reads and writes device identity values under fixed keys in the preferences supplied by
 * SharedPreferencesProvider.
 */
package `in`.zennobex.android.core.store

import `in`.zennobex.android.core.providers.SharedPreferencesProvider

class DeviceIdentityDB(private val sharedPreferencesProvider: SharedPreferencesProvider) {
    fun setInstallId(installId: String?) {
        // Commits synchronously through the provider's shared editor, so any other pending edits
        // on it are written too; a null id removes the key.
        sharedPreferencesProvider.getEditor().putString(INSTALL_ID, installId).commit()
    }

    fun getInstallId(): String? {
        return sharedPreferencesProvider.getSharedPreferences().getString(INSTALL_ID, null)
    }
    /**
     * Get DeviceProfile
     *
     * @return stored profile, or normal when none is stored
     */
    fun getDeviceProfile(): String? {
        return sharedPreferencesProvider.getSharedPreferences().getString(DEVICE_PROFILE, "normal")
    }

    companion object {
        private const val INSTALL_ID = "installId"
        private const val DEVICE_PROFILE = "deviceProfile"
    }
}
