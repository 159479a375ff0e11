/*
 * True only for a non-null string with at least one character; a whitespace-only string passes.
 */
package `in`.zennobex.android.common.util

/**
 * Text check used by the deep-link parser.
 */
object StringUtil {
    @JvmStatic
    fun isNotNullOrEmpty(str: String?): Boolean = !str.isNullOrEmpty()
}
