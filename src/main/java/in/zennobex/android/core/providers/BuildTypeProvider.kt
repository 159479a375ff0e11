/*
 * Returns a debug flag and host string fixed at construction, unchanged.
 */
package `in`.zennobex.android.core.providers

class BuildTypeProvider(private val isDebug: Boolean, private val host: String) {

    fun getHost(): String {
        return host
    }

    fun isDebug(): Boolean {
        return isDebug
    }
}
