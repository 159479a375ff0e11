/*
 * Offers a whole-number check and three regex strings handed out by getters; construction always
 * throws, so callers go through the companion.
 */
package `in`.zennobex.android.common.util

class FieldPatterns private constructor() {
  init {
    throw UnsupportedOperationException("Cannot instantiate static holder.")
  }

  companion object EmailValidator {
    fun isLongNumber(str: String?): Boolean {
      return if (str == null || str.isEmpty()) {
        false
      } else try {
        // toLong accepts a sign, so "-5" gives true, while "12a", " 5" or values beyond Long range
        // throw and give false.
        str.toLong()
        true
      } catch (e: Exception) {
        false
      }
    }

    private const val NAME_PATTERN = "^[a-zA-Z\\s]*$"

    // 9 to 18 digits.
    private const val ACCOUNT_NUMBER_PATTERN = "^\\d{9,18}$"

    /**
     * It has no anchors, so full matching depends on the caller.
     */
    private const val IFSC_CODE_PATTERN = "[a-zA-Z]{4}[0-9a-zA-Z]{7}"

    @JvmStatic
    fun getNamePattern(): String {
      return NAME_PATTERN
    }

    @JvmStatic
    fun getAccountNumberPattern(): String {
      return ACCOUNT_NUMBER_PATTERN
    }

    @JvmStatic
    fun getIfscCodePattern(): String {
      return IFSC_CODE_PATTERN
    }
  }
}
