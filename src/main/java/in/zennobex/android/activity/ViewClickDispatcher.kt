package `in`.zennobex.android.activity

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import `in`.zennobex.android.adapter.OrderDetailsAdapter
import `in`.zennobex.android.adapter.OrderReturnAddressAdapter
import `in`.zennobex.android.api.model.ShipmentAddress
import `in`.zennobex.android.api.response.ProductDetailResponse
import `in`.zennobex.android.components.MessageDialog
import `in`.zennobex.android.domain.model.department.DepartmentSearchCategory
import `in`.zennobex.android.domain.model.orders.listing.ReturnInfoMessage
import `in`.zennobex.android.domain.model.orders.listing.Shipment
import `in`.zennobex.android.domain.response.promos.PromoItemResponse
import `in`.zennobex.android.hscart.domain.model.CartProduct
import `in`.zennobex.android.hscart.ui.viewholder.CartItemViewHolder
import `in`.zennobex.android.hspdp.domain.model.promo.PromoData
import `in`.zennobex.android.hspdp.ui.adapter.viewholders.PromoViewHolder
import `in`.zennobex.android.hsplp.ui.adapter.GenieAdapter
import `in`.zennobex.android.ui.exchange.ExchangeItemSizeSelection
import `in`.zennobex.android.ui.orders.listing.OrdersListingAdapter
import `in`.zennobex.android.ui.promos.adapter.PromoAdapter
import `in`.zennobex.android.widget.homepage.videoplayer.HSVideoView

/**
 * Routes a view click by kind; target and argument must match that kind's casts or the click
 * throws.
 */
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
            1 -> ProductDetailPageActivityNew.openPreorder(target as ProductDetailPageActivityNew, argument as ProductDetailResponse)
            2 -> {
                val activity = target as ProductListPageActivity
                // Saves filters only while the image is actually visible on screen.
                if ((argument as ImageView).isShown) {
                    activity.saveSmartFiltersAndFinish()
                }
            }
            // Dismisses the dialog first, then finishes this activity and every activity below it
            // in the task.
            3 -> with(target as SplashActivity) {
                (argument as Dialog).dismiss()
                finish()
                finishAffinity()
            }
            4 -> OrderReturnAddressAdapter.onAddressSelected(target as OrderReturnAddressAdapter, argument as ShipmentAddress)
            5 -> OrderDetailsAdapter.dialMobileNumber(target as OrderDetailsAdapter, argument as ReturnInfoMessage)
            6 -> (target as (MessageDialog) -> Unit).invoke(argument as MessageDialog)
            // Here the product is the target and the view holder the argument, the reverse of the
            // other kinds.
            7 -> CartItemViewHolder.onMessageAction(target as CartProduct, argument as CartItemViewHolder)
            8 -> PromoViewHolder.openPromoAction(target as PromoViewHolder, argument as PromoData)
            9 -> GenieAdapter.IconViewHolder.handleClick(target as GenieAdapter, argument as GenieAdapter.IconViewHolder)
            10 -> ExchangeItemSizeSelection.onCancelQuantityClick(target as ExchangeItemSizeSelection, argument as MessageDialog)
            11 ->
                (target as OrdersListingAdapter).let {
                    val shipment = argument as Shipment
                    // Nothing happens when no listener is set.
                    it.shipmentClickListener?.let { handler -> handler(shipment.orderId, shipment.barCode) }
                }
            12 ->
                (target as PromoAdapter).let {
                    val item = argument as PromoItemResponse
                    // Nothing happens when no listener is set.
                    it.promoClickListener?.let { handler -> handler(item.actionURI) }
                }
            else -> HSVideoView.onVideoTileClick(target as HSVideoView, argument as () -> Unit)
        }
    }
}
