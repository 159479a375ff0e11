/*
 * Plain Exception whose message is an empty string when none is given.
 */
package `in`.zennobex.android.components.exceptions

class ViewTypeNotHandledException(message: String = ""): Exception(message)
