/*
 * URL-encodes text as UTF-8 form data and turns blank or null-like empty input into an empty
 * string.
 */
package `in`.zennobex.android.common.util

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Encode String.
 */
class HeaderUtils private constructor() {
  init {
    throw UnsupportedOperationException("Cannot instantiate static holder.")
  }

  companion object UrlEncoderCompanion {
    fun encode(url: String): String {
      return if (isNotBlank(url)) {
        try {
          // Spaces become plus signs here, so "a b&c" encodes to "a+b%26c".
          URLEncoder.encode(url, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
          // Falls back to the unencoded input.
          url
        }
      } else ""
    }

    @JvmStatic
    fun encodeUrl(url: String): String {
      return encode(url)
    }
  }
}
