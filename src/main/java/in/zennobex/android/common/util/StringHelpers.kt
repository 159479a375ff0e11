package `in`.zennobex.android.common.util

/**
 * To check for String null and blank check to then return boolean value
 * or simply to return empty if str is null or blank else return str itself.
 */
class StringHelpers private constructor() {
  init {
    throw UnsupportedOperationException("Cannot instantiate static holder.")
  }

  companion object BlankChecker {
    fun isNotBlank(value: String?): Boolean {
      return value != null && value.isNotBlank()
    }

    fun isBlank(value: String?): Boolean {
      return value == null || value.isBlank()
    }

    @JvmStatic
    fun nullToEmpty(value: String?): String {
      // Whitespace-only input also becomes empty; the !! is only reached when value is not blank.
      return if (isBlank(value)) "" else value!!
    }
  }
}
