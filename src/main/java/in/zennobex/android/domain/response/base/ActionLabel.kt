/*
 * Holds an optional label, action and type, each null by default.
 */
package `in`.zennobex.android.domain.response.base

data class ActionLabel(val label: String? = null, val action: String? = null, val type: String? = null)
