/*
 * Holds an integer type tag together with an untyped, read-only value.
 */
package `in`.zennobex.android.ui.exchange.model

class ExchangeSizeListItem(val type: Int, val value: Any)
