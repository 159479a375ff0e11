/*
 * Routes a view click to a screen action picked by the kind fixed at construction, and casts
 * target and argument to the types that kind expects. The secondary constructor fixes kind to 2
 * for the product list case. Kinds without a branch, negatives included, fall through and do
 * nothing because the when has no else.
 */
package `in`.zennobex.android.activity

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import `in`.zennobex.android.api.response.ProductDetailResponse
import `in`.zennobex.android.components.MessageDialog
import `in`.zennobex.android.domain.model.department.DepartmentSearchCategory
import `in`.zennobex.android.domain.model.orders.listing.Shipment
import `in`.zennobex.android.ui.exchange.ExchangeItemSizeSelection
import `in`.zennobex.android.ui.orders.listing.OrdersListingAdapter

class ViewClickDispatcher(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {

    // The text argument is accepted but not used.
    constructor(target: ProductListPageActivity, argument: ImageView, text: String) : this(2, target, argument)

    override fun onClick(view: View) {
        when (kind) {
            0 -> DepartmentPageActivity.selectCategory(target as DepartmentPageActivity, argument as DepartmentSearchCategory)
            1 -> (target as ProductDetailPageActivityNew).openPreorder(argument as ProductDetailResponse)
            2 -> {
                val activity = target as ProductListPageActivity
                // isShown is true only when the view and all of its ancestors are visible, so a
                // hidden image makes the click do nothing.
                if ((argument as ImageView).isShown) {
                    activity.saveSmartFiltersAndFinish()
                }
            }
            3 -> with(target as SplashActivity) {
                (argument as Dialog).dismiss()
                finish()
                finishAffinity()
            }
            // Kinds 4 to 9, 12 and above do nothing.
            10 -> ExchangeItemSizeSelection.onCancelQuantityClick(target as ExchangeItemSizeSelection, argument as MessageDialog)
            11 ->
                (target as OrdersListingAdapter).let {
                    val shipment = argument as Shipment
                    // Nothing happens when no listener is set. A null order id or barcode is
                    // passed as an empty string.
                    it.shipmentClickListener?.let { handler -> handler(shipment.orderId.orEmpty(), shipment.barCode.orEmpty()) }
                }
        }
    }
}
