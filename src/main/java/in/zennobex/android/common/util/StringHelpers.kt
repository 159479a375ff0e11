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

    /** True for null or "", unlike isBlank a string of spaces is not empty. */
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

    fun isNotNullOrEmpty(value: String?): Boolean = !value.isNullOrEmpty()

    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()

    fun isNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()

    fun hasText(value: String?): Boolean = isNotBlank(value)

    /** Null becomes "", any other value is returned as it is. */
    @JvmStatic
    fun safeString(value: String?): String = value ?: ""
  }
}
