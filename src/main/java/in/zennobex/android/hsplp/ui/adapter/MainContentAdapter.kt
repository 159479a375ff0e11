/*
 * Feeds the listing RecyclerView. setItems swaps the ListItem rows and dispatches a DiffUtil
 * result, and getItemViewType maps each row's class, plus the tile type for products, to a
 * PlpViewType. onCreateViewHolder and onBindViewHolder then build and bind the matching holder. A
 * loader row exists only past the end of items while the loader flag is on. positionMap is rebuilt
 * after every change to items, so product counts stay in step with positions.
 */
package `in`.zennobex.android.hsplp.ui.adapter

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.common.enums.ProductItemType
import `in`.zennobex.android.components.databinding.FloatingFilterBinding
import `in`.zennobex.android.components.view.QueryCorrectionView
import `in`.zennobex.android.hsplp.databinding.DoorwayItemBinding
import `in`.zennobex.android.hsplp.databinding.EmptyItemBinding
import `in`.zennobex.android.hsplp.databinding.MessageBarLayoutBinding
import `in`.zennobex.android.hsplp.databinding.CptItemBinding
import `in`.zennobex.android.hsplp.databinding.ProductItemBinding
import `in`.zennobex.android.hsplp.databinding.ProductTileBinding
import `in`.zennobex.android.hsplp.domain.model.main.ListItem
import `in`.zennobex.android.hsplp.domain.model.main.ListItemDoorways
import `in`.zennobex.android.hsplp.domain.model.main.ListItemFloatingFilter
import `in`.zennobex.android.hsplp.domain.model.main.ListItemMessageBar
import `in`.zennobex.android.hsplp.domain.model.main.ListItemNotificationNudge
import `in`.zennobex.android.hsplp.domain.model.main.ListItemProduct
import `in`.zennobex.android.hsplp.domain.model.main.ListItemQueryCorrectionView
import `in`.zennobex.android.hsplp.ui.adapter.diffs.ListItemDiffCallback
import `in`.zennobex.android.hsplp.ui.adapter.viewholders.BasicViewHolder
import `in`.zennobex.android.hsplp.ui.adapter.viewholders.DoorwayViewHolder
import `in`.zennobex.android.hsplp.ui.adapter.viewholders.FloatingFiltersViewHolder
import `in`.zennobex.android.hsplp.ui.adapter.viewholders.MessageBarViewHolder
import `in`.zennobex.android.hsplp.ui.adapter.viewholders.NotificationNudgeViewHolder
import `in`.zennobex.android.hsplp.ui.adapter.viewholders.ProductTileViewHolder
import `in`.zennobex.android.hsplp.ui.adapter.viewholders.CptViewHolder
import `in`.zennobex.android.hsplp.ui.adapter.viewholders.ProductViewHolder
import `in`.zennobex.android.hsplp.ui.adapter.viewholders.QueryCorrectionViewHolder
import `in`.zennobex.android.hsplp.ui.enums.PlpViewType
import `in`.zennobex.android.hsplp.ui.uievents.UiEvent
import `in`.zennobex.android.notificationnudge.ui.NotificationNudgeBar

/**
 * Main listing content: product tiles (normal, XL, CPT) two per row, and full-width rows for
 * floating filters, the notification nudge, doorways, the message bar, the query correction and
 * the next-page loader. positionMap maps an adapter position to the number of products up to and
 * including it, which the product count ticker shows as "n of total".
 */
class MainContentAdapter(
    private val layoutInflater: LayoutInflater,
    private val eventHandler: (UiEvent) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only real rows are stored here; the loader row is never part of items.
     */
    private val items = mutableListOf<ListItem>()
    /**
     * Example: rows [product, nudge, product] map positions 0, 1 and 2 to 1, 1 and 2; the loader
     * position has no entry.
     */
    val positionMap = SparseIntArray()
    private var showLoader = false

    /**
     * Replaces the rows; the change is diffed so unchanged tiles are not rebound.
     */
    fun setItems(newItems: List<ListItem>) {
        // The old rows are copied because items is cleared before dispatchUpdatesTo, which can
        // still consult the callback's old list.
        val diff = DiffUtil.calculateDiff(ListItemDiffCallback(ArrayList(items), newItems))
        items.clear()
        items.addAll(newItems)
        rebuildPositionMap()
        // Updates are dispatched after positionMap is rebuilt, so rows rebound by the diff already
        // see the new counts.
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Adds or removes the loader row after the last item while the next page loads.
     */
    fun showLoader(show: Boolean) {
        // A repeated value returns early, so the loader row is never inserted twice or removed
        // when it is absent.
        if (show == showLoader) return
        showLoader = show
        // The loader sits at index items.size; with 20 items it is inserted or removed at position
        // 20.
        if (show) notifyItemInserted(items.size) else notifyItemRemoved(items.size)
    }

    private fun rebuildPositionMap() {
        positionMap.clear()
        var products = 0
        items.forEachIndexed { index, item ->
            if (item is ListItemProduct) products++
            positionMap.put(index, products)
        }
    }

    override fun getItemCount(): Int = items.size + if (showLoader) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // Any position at or past items.size is the loader row.
        if (position >= items.size) return PlpViewType.LOADER.viewType
        // The when has no else branch, so every ListItem type must be handled here for the code to
        // compile.
        return when (val item = items[position]) {
            is ListItemProduct -> when (item.tileType) {
                ProductItemType.XL -> PlpViewType.XL.viewType
                ProductItemType.CPT -> PlpViewType.CPT.viewType
                else -> PlpViewType.PRODUCT.viewType
            }
            is ListItemFloatingFilter -> PlpViewType.FLOATING_FILTER.viewType
            is ListItemNotificationNudge -> PlpViewType.NOTIFICATION_NUDGE.viewType
            is ListItemDoorways -> PlpViewType.DOORWAYS.viewType
            is ListItemMessageBar -> PlpViewType.MESSAGE_BAR.viewType
            is ListItemQueryCorrectionView -> PlpViewType.QUERY_CORRECTION_VIEW.viewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PlpViewType.PRODUCT.viewType ->
                ProductViewHolder(ProductItemBinding.inflate(layoutInflater, parent), eventHandler)
            PlpViewType.XL.viewType ->
                ProductTileViewHolder(ProductTileBinding.inflate(layoutInflater, parent), eventHandler)
            PlpViewType.CPT.viewType ->
                CptViewHolder(CptItemBinding.inflate(layoutInflater, parent), eventHandler)
            PlpViewType.FLOATING_FILTER.viewType ->
                FloatingFiltersViewHolder(FloatingFilterBinding.inflate(layoutInflater, parent), eventHandler)
            PlpViewType.NOTIFICATION_NUDGE.viewType ->
                NotificationNudgeViewHolder(NotificationNudgeBar(parent.context)) { removeNotificationNudge() }
            PlpViewType.DOORWAYS.viewType ->
                DoorwayViewHolder(DoorwayItemBinding.inflate(layoutInflater, parent))
            PlpViewType.MESSAGE_BAR.viewType ->
                MessageBarViewHolder(MessageBarLayoutBinding.inflate(layoutInflater, parent, false))
            PlpViewType.QUERY_CORRECTION_VIEW.viewType ->
                QueryCorrectionViewHolder(QueryCorrectionView(parent.context), eventHandler)
            else -> BasicViewHolder(EmptyItemBinding.inflate(layoutInflater, parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loader row has no item, so it is never bound.
        val item = items.getOrNull(position) ?: return
        // Each cast relies on getItemViewType having chosen the holder from the same row class.
        when (holder) {
            is ProductViewHolder -> holder.bindProduct(item as ListItemProduct)
            is ProductTileViewHolder -> holder.bind(item as ListItemProduct)
            is CptViewHolder -> holder.bindProduct(item as ListItemProduct)
            is FloatingFiltersViewHolder -> holder.bindFloatingFilter(item as ListItemFloatingFilter)
            is NotificationNudgeViewHolder -> holder.bind((item as ListItemNotificationNudge).nudge)
            is DoorwayViewHolder -> holder.bindDoorway(item as ListItemDoorways)
            is MessageBarViewHolder -> holder.bindMessageBar(item as ListItemMessageBar)
            is QueryCorrectionViewHolder -> holder.bind((item as ListItemQueryCorrectionView).correctionData)
        }
    }

    /**
     * A dismissed nudge row is taken out of the list.
     */
    private fun removeNotificationNudge() {
        // Only the first nudge row is removed.
        val index = items.indexOfFirst { it is ListItemNotificationNudge }
        if (index >= 0) {
            items.removeAt(index)
            // The map is rebuilt before notifying, so positions after the removed row are counted
            // correctly when rebound.
            rebuildPositionMap()
            notifyItemRemoved(index)
        }
    }
}
