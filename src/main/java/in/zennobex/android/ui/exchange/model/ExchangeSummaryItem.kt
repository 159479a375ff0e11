/*
 * Holds an integer type tag, a nullable untyped value and a title.
 */
package `in`.zennobex.android.ui.exchange.model

class ExchangeSummaryItem(
    val type: Int,
    val value: Any?,
    val title: String
)
