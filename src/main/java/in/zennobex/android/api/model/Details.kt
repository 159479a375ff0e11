/*
 * Wraps a single required vpa string value.
 */
package `in`.zennobex.android.api.model

class Details(val vpa: String )
