/*
 * Carries a list of orders and a total-record count, each defaulting to empty or zero when not
 * given.
 */
package `in`.zennobex.android.domain.response.orders.listing

import `in`.zennobex.android.domain.model.orders.listing.OrderInfo
import `in`.zennobex.android.domain.response.base.BaseResponse

data class OrdersListingResponse(
	private val totalRecords: Int = 0,
	val items: List<OrderInfo> = emptyList()
) : BaseResponse() {

	/**
	 * Read-only access to the private count; nothing ties it to items.size.
	 */
	fun getTotalRecords() = totalRecords
}
