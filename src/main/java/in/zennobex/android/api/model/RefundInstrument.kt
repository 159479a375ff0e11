/*
 * Tags refund details with an instrument type; details is Any, so any object fits.
 */
package `in`.zennobex.android.api.model

data class RefundInstrument(
    val instrumentType: String,
    val details: Any
)
