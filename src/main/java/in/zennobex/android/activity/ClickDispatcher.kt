/*
 * Routes a view click to one of several handlers picked by the integer kind fixed at construction,
 * and casts target and argument to the types that kind expects. The kind must match those types,
 * or the casts throw ClassCastException when the click happens. Any kind outside 0 to 6 falls to
 * the recommendation product case.
 */
package `in`.zennobex.android.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.adapter.OrderDetailsAdapter
import `in`.zennobex.android.adapter.PlpCollectionAdapter
import `in`.zennobex.android.adapter.ReturnRefundAdapter
import `in`.zennobex.android.adapter.homepage.TileImageAdapter
import `in`.zennobex.android.api.model.CustomerProductInfo
import `in`.zennobex.android.api.model.RefundDetailsStatus
import `in`.zennobex.android.api.model.TileImage
import `in`.zennobex.android.common.model.carousel.ProductItem
import `in`.zennobex.android.components.util.ItemAdapter
import `in`.zennobex.android.hspdp.ui.adapter.viewholders.RecoProductViewHolder

class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {
    /**
     * The clicked view is ignored, and the action depends only on the three fields.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> ProductListPageActivity.openDeepLink(target as ProductListPageActivity, argument as String)
            1 -> PlpCollectionAdapter.handleItemClick(
                target as PlpCollectionAdapter,
                argument as PlpCollectionAdapter.CollectionViewHolder,
            )
            2 ->
                (target as ReturnRefundAdapter).let {
                    // For kind 2, the add-account switch runs first and the credit row for the
                    // given holder is selected after it.
                    it.switchAddAccountToBank()
                    it.selectZennobexCreditRow(argument as RecyclerView.ViewHolder)
                }
            3 -> ReturnRefundAdapter.showRefundStatusMessage(target as ReturnRefundAdapter, argument as RefundDetailsStatus)
            4 -> OrderDetailsAdapter.trackOrderDetailsView(target as OrderDetailsAdapter, argument as CustomerProductInfo)
            5 -> (target as TileImageAdapter.TileImageViewHolder).notifyVideoTileClicked(
                argument as TileImage,
            )
            6 ->
                (target as ItemAdapter<Any?>).let {
                    // The position is read when the click happens, so it follows moves made since
                    // binding. It is NO_POSITION (-1) when the holder is not bound to an item.
                    val holder = argument as ItemAdapter<*>.ViewHolder
                    // The item at that position is passed to the adapter's listener.
                    it.listener(it.items[holder.getBindingAdapterPosition()])
                }
            else -> RecoProductViewHolder.trackAndOpenProduct(target as RecoProductViewHolder, argument as ProductItem)
        }
    }
}
