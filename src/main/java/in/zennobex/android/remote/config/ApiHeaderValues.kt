/*
 * Exposes the values that request headers are built from, reading device identity through an
 * optional provider and keys through KeysProvider on every property access.
 */
package `in`.zennobex.android.remote.config

import `in`.zennobex.android.core.providers.DeviceIdProvider
import `in`.zennobex.android.core.util.KeysProvider

class ApiHeaderValues(
    private val deviceIdentityProvider: DeviceIdProvider?,
    private val keysProvider: KeysProvider
) {
    private val APPLICATION: String = "application/json"

    val acceptHeader: String
        get() = APPLICATION

    /**
     * Each getter calls the provider anew; with no provider the device and install ids fall back
     * to empty strings and the profile falls back to "normal".
     */
    val deviceId: String
        get() = deviceIdentityProvider?.getAndroidId() ?: ""

    val deviceProfile: String?
        get() = deviceIdentityProvider?.getDeviceProfile() ?: "normal"

    val installId: String?
        get() = deviceIdentityProvider?.getOrCreateInstallId() ?: ""

    val debugMagicSecurityKey: String
        get() = keysProvider.getN7DebugMagicSecurityKey()
    val hdHlKey: String
        get() = keysProvider.getN7HdHlKey()

    fun getSecretKey(): String {
        return keysProvider.getSecretKey()
    }

    fun getSecurityKey(): String {
        return keysProvider.getN7securityKey()
    }
}
