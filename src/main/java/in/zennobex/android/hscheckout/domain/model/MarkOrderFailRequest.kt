/*
 * Request carrying one private, nullable order id.
 */
package `in`.zennobex.android.hscheckout.domain.model

data class MarkOrderFailRequest(
    private val orderId: Long?,
)
