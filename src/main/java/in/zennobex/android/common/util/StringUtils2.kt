package `in`.zennobex.android.common.util

fun isNotBlank(str: String?): Boolean {
  return str != null && str.isNotBlank()
}

fun String.parseDouble(): Double? {
  // Keeps only digits and dots: "Rs 1,299.50" gives 1299.5, "1.2.3" gives null, "-5" gives 5.
  return replace("[^\\d.]".toRegex(), "").toDoubleOrNull()
}
