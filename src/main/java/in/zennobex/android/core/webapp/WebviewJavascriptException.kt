/*
 * Exception carrying only a message, usable only inside this module.
 */
package `in`.zennobex.android.core.webapp

internal class WebviewJavascriptException(message: String) : Exception(message)
