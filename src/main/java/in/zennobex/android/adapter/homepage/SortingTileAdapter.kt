/*
 * Lays out a strip of sorting tiles after any header and footer rows supplied by
 * HeaderFooterAdapter. Creating a holder defers to the base class first and inflates a tile only
 * when that returns null. Binding attaches a SortingTileViewModel and resets the tile to its
 * unselected look. It then sizes the tile and reapplies the selected look when the item is
 * flagged. The listener passed to each new view model can be dropped with clearListener.
 */
package `in`.zennobex.android.adapter.homepage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.util.HeaderFooterAdapter
import `in`.zennobex.android.databinding.HomeItemBinding
import `in`.zennobex.android.listener.homepage.SortingTileClickListener
import `in`.zennobex.android.model.SortingTile
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.viewholders.homepage.HomepageItemViewHolder
import `in`.zennobex.android.viewmodel.homepage.SortingTileViewModel
import kotlin.math.max

/**
 * A {@link HeaderFooterAdapter} to be used for sorting tile items.
 */
class SortingTileAdapter(context: Context, sortingTileListener: SortingTileClickListener) :
    HeaderFooterAdapter<SortingTile>(context) {
    private var sortingTileListener: SortingTileClickListener? = sortingTileListener
    /**
     * Two ninths of the screen width, with the integer division done first: a 1000px screen gives
     * 1000 / 9 = 111, times 2 = 222.
     */
    private val variableWidth = ScreenMetrics.screenWidth / 9 * 2
    private val fixedWidth = AppUtils.dpToPx(76.0f, context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A non-null holder from the base class is returned as is; only a null result leads to
        // inflating a tile layout.
        return super.onCreateViewHolder(parent, viewType) ?: let {
            val binding =
                DataBindingUtil.inflate<HomeItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_sorting_tile,
                    parent,
                    false
                )
            HomepageItemViewHolder(binding)
        }
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, realPosition: Int) {
        // Header and footer positions, a missing list, other holder types and positions past the
        // list end all leave the holder untouched.
        if (isHeaderPosition(realPosition) || isFooterPosition(realPosition)) return
        items?.let {
            if (holder is HomepageItemViewHolder) {
                if (realPosition >= it.size) return
                holder.binding.viewModel = SortingTileViewModel(it[realPosition], sortingTileListener)
                val layoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                val tileWidth = max(variableWidth.toDouble(), fixedWidth.toDouble()).toInt()
                // Recycled holders may still show an earlier tile's selected state, so the icons
                // and background are reset before the selected check below.
                holder.binding.unselectedIcon.visibility = View.VISIBLE
                holder.binding.selectedIcon.visibility = View.GONE
                holder.binding.tileBackground.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.white)
                )
                // Up to four tiles share the screen width minus 20dp equally; for example 1080px
                // minus 60px over 3 tiles gives 340px each. More tiles each take the larger of two
                // ninths of the screen width and 76dp.
                if (it.size <= 4) {
                    layoutParams.width =
                        (ScreenMetrics.screenWidth -
                            AppUtils.dpToPx(20.0f, context)) /
                            it.size
                } else {
                    layoutParams.width = tileWidth
                }
                holder.binding.tileContainer.layoutParams = layoutParams
                if (it[realPosition]?.isSelected == true) {
                    holder.binding.tileBackground.setBackgroundResource(
                        R.drawable.sorting_tile_selected_bg
                    )
                    holder.binding.unselectedIcon.visibility = View.GONE
                    holder.binding.selectedIcon.visibility = View.VISIBLE
                }
                // Tiles with age groups have the background's foreground drawable cleared; other
                // tiles keep whatever foreground they already have.
                if (!it[realPosition]?.ageGroups.isNullOrEmpty()) {
                    holder.binding.tileBackground.foreground = null
                }
            }
        }
    }

    /**
     * Only view models created after this call receive null; those already bound keep the listener
     * they were given.
     */
    fun clearListener() {
        sortingTileListener = null
    }
}
