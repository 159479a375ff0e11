/*
 * Returns a new random version-4 UUID string on every call.
 */
package `in`.zennobex.android.common.util

import java.util.UUID

object ScreenIdGenerator {
  @JvmStatic
  fun generateUuid(): String {
    return UUID.randomUUID().toString()
  }
}
