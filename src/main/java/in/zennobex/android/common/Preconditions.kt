/*
 * Builds fixed error-message strings that name a class or a list, for callers reporting missing
 * values; every builder lives in the companion object, so no instance is needed.
 */
package `in`.zennobex.android.common

import `in`.zennobex.android.common.util.StringHelpers

/**
 * Builds the messages used when a required value is missing.
 */
class Preconditions private constructor() {
  // Private constructor prevents instantiation
  init {
    // The constructor is private, so this runs only if an instance is forced into existence, and
    // that creation then fails.
    throw UnsupportedOperationException("Cannot instantiate static holder.")
  }

  companion object {
    private val CANNOT_BE_NULL = " cannot be null"
    private val NO_CLASS = "Class cannot be null."

    fun nullClassMessage(c: Class<*>): String {
      return c.name + CANNOT_BE_NULL + "."
    }

    fun executionThreadMessage(c: Class<*>): String {
      return "Execution thread for " + c.name + CANNOT_BE_NULL
    }

    fun listNotNullMessage(string: String): String {
      // For "orders" the result is "List of orders cannot be null."; input that
      // StringHelpers.isEmpty reports as empty throws instead.
      if (StringHelpers.isEmpty(string)) throw IllegalArgumentException(
          "String cannot be empty or null.")
      return "List of " + string + CANNOT_BE_NULL + "."
    }

    fun schedulerMessage(c: Class<*>): String {
      return "Scheduler for " + c.name + CANNOT_BE_NULL
    }
  }
}
