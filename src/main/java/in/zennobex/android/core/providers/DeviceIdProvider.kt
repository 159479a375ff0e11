package `in`.zennobex.android.core.providers

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import `in`.zennobex.android.common.util.StringHelpers
import `in`.zennobex.android.core.store.DeviceIdentityDB
import java.util.UUID

class DeviceIdProvider(private val context: Context, private val deviceIdentityDB: DeviceIdentityDB) {
    /**
     * Get android Id
     *
     * @return AndroidId
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Get device profile
     *
     * @return DeviceProfile
     */
    fun getDeviceProfile(): String? {
        return deviceIdentityDB.getDeviceProfile()
    }

    /**
     * Reads the stored install id and stores a newly generated one when it is blank.
     *
     * @return InstallId, the newly generated one when none was stored
     */
    @Synchronized
    fun getOrCreateInstallId(): String? {
        // The stored id is read first; when it is blank a new id is generated, stored and returned.
        val installId = deviceIdentityDB.getInstallId()
        // Synchronized on this instance so that two concurrent callers cannot each generate and
        // store a different id.
        if (StringHelpers.BlankChecker.isBlank(installId)) {
            val newInstallId = UUID.randomUUID().toString()
            deviceIdentityDB.setInstallId(newInstallId)
            return newInstallId
        }
        return installId
    }
}
