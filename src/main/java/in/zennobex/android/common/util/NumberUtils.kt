/*
 * All three parse through Double, so "2.0" counts as an integer and parseInt("2.0") returns 2.
 */
package `in`.zennobex.android.common.util

/**
 * Number checks on the string form of a value, as WebAppEventParser reads event properties that
 * Gson parsed into doubles ("2.0" is a whole number).
 */
object NumberUtils {
  fun isGoodNumber(value: String?): Boolean = value?.toDoubleOrNull()?.isFinite() == true

  fun isInteger(value: String?): Boolean = value?.toDoubleOrNull()?.let { it % 1.0 == 0.0 } == true

  /**
   * Fractions truncate toward zero, so "3.7" gives 3; a non-numeric string throws
   * NumberFormatException.
   */
  fun parseInt(value: String): Int = value.toDouble().toInt()
}
