package `in`.zennobex.android.common.util

fun isNotBlank(str: String?): Boolean {
  return str != null && str.isNotBlank()
}

fun String.parseDouble(): Double? {
  // Keeps only digits and dots: "Rs 1,299.50" gives 1299.5, "1.2.3" gives null, "-5" gives 5.
  return replace("[^\\d.]".toRegex(), "").toDoubleOrNull()
}

/**
 * Null-safe string checks for Java and Kotlin callers that name them through StringUtils2.
 */
object StringUtils2 {
  /** True for a non-null string with at least one character. */
  @JvmStatic
  fun isNotEmpty(str: String?): Boolean = !str.isNullOrEmpty()

  /** True when the string holds something other than whitespace. */
  @JvmStatic
  fun isPresent(str: String?): Boolean = !str.isNullOrBlank()

  @JvmStatic
  fun hasText(str: String?): Boolean = !str.isNullOrBlank()

  @JvmStatic
  fun isValid(str: String?): Boolean = !str.isNullOrBlank()

  @JvmStatic
  fun isNotBlank(str: String?): Boolean = `in`.zennobex.android.common.util.isNotBlank(str)

  @JvmStatic
  fun parseDouble(str: String): Double? = str.parseDouble()

  object PaymentGatewayChecker {
    @JvmStatic
    fun isValid(str: String?): Boolean = !str.isNullOrBlank()
  }
}
