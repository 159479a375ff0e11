/*
 * A class that cannot be instantiated, with an empty companion.
 */
package `in`.zennobex.android.common.util

class StaticHolder private constructor() {
  init {
    throw UnsupportedOperationException("Cannot instantiate static holder.")
  }

  companion object
}
