/*
 * Tells whether a URL points at the web app: isWebAppUrl parses the string and shouldBeTrusted
 * checks its scheme and host.
 */
package `in`.zennobex.android.core.webapp

import android.net.Uri
import `in`.zennobex.android.common.util.StringHelpers

class WebAppUrls private constructor() {
    companion object UrlValidator {
        fun isWebAppUrl(url: String?): Boolean {
            if (StringHelpers.BlankChecker.isNullOrEmpty(url)) {
                return false
            }
            Uri.parse(url)?.run {
                if (shouldBeTrusted(this)) {
                    return true
                }
            }
            return false
        }

        private fun shouldBeTrusted(uri: Uri): Boolean {
            val protocol = uri.scheme
            val host = uri.host
            return if (!protocol.isNullOrBlank() && !host.isNullOrBlank()) {
                if (protocol.equals("http", ignoreCase = true)) {
                    return false
                } else host == "webapp.example" || host.endsWith(".webapp.example")
            } else false
        }
    }


    init {
        throw UnsupportedOperationException("Cannot instantiate static holder.")
    }
}
