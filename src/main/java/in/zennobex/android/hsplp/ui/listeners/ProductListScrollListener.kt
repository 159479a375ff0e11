/*
 * Reacts to scrolling in a product grid by updating scroll tracking, loading the next page near
 * the end, and sometimes opening Genie. It also updates an "n of total" product count ticker and
 * slides the bottom container out of view when scrolling down and back in when scrolling up.
 * resetTicker, updateVisibleCount and onScrolled all pass a last adapter position and the total
 * record count to updateProductCountTicker. That method looks the position up in the adapter's
 * positionMap to get the number it shows.
 */
package `in`.zennobex.android.hsplp.ui.listeners

import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.helper.ScrollTrackingHelper
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.hsplp.databinding.ListingViewActivityBinding
import `in`.zennobex.android.hsplp.ui.adapter.MainContentAdapter
import `in`.zennobex.android.hsplp.ui.viewmodel.ProductListViewModel
import kotlin.math.ceil

internal class ProductListScrollListener(
    private val binding: ListingViewActivityBinding,
    private val viewModel: ProductListViewModel,
    private val mainContentAdapter: MainContentAdapter,
    private val getScrollTrackingHelper: () -> ScrollTrackingHelper?,
    private val openGenieCallback: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var trackingHelper: ScrollTrackingHelper? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val layoutManager = recyclerView.layoutManager as GridLayoutManager

        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (trackingHelper == null) {
            // The helper is fetched lazily, and fetched again on each scroll while it stays null.
            trackingHelper = getScrollTrackingHelper()
        }

        trackingHelper?.setExtraRows(0, binding.appBar.measuredHeight)
        // Counts rows as two items per row: lastVisible 4 means 5 items, and ceil(5 / 2) gives 3
        // rows.
        trackingHelper?.advanceScrolledRows(ceil((lastVisible + 1) / 2f).toInt())
        trackingHelper?.markScrolled()


        // The positionMap value for the last adapter item, compared below with the total record
        // count to decide whether more pages exist.
        val visibleIndex = mainContentAdapter.positionMap[mainContentAdapter.itemCount - 1]
        val totalItemCount = viewModel.listingData?.totalRecords.unboxOrZero()
        // Loads more only on a downward scroll once one of the last three items shows; with 40
        // items, lastVisible must be 37 or more.
        if (dy > 0 && lastVisible > (mainContentAdapter.itemCount - 4)) {
            if (visibleIndex < totalItemCount && !viewModel.isLoadingData) {
                viewModel.getListingData(isAutoShow = true)

                // Only one show Genie
                val scrollLimit = viewModel.genieAutoShowScrolls * 20
                val isThisLastAutoShowOfRange = (scrollLimit - 20) <= visibleIndex && visibleIndex < scrollLimit
                if(isThisLastAutoShowOfRange && viewModel.autoShowEnabled && viewModel.showGenie) {
                    openGenieCallback()
                }
            }
        }

        updateProductCountTicker(lastVisible, totalItemCount)

        // Scroll up or down
        if (dy > 10 && isBottomVisible) {
            isBottomVisible = false
            binding.bottomRVContainer.animate().translationY(binding.bottomRVContainer.height.toFloat()).setDuration(200).start()
        } else if (dy < -10 && !isBottomVisible) {
            isBottomVisible = true
            binding.bottomRVContainer.animate().translationY(0f).setDuration(200).start()
        }
    }

    fun resetTicker(manager: GridLayoutManager?) {
        // With no layout manager the position becomes 0, so the ticker still shows the value
        // mapped for position 0.
        val lastVisible = manager?.findLastVisibleItemPosition().unboxOrZero()
        val totalItemCount = viewModel.listingData?.totalRecords.unboxOrZero()
        updateProductCountTicker(lastVisible, totalItemCount)
        // Always brings the bottom container back into view and sets the flag to match.
        binding.bottomRVContainer.animate().translationY(0f).setDuration(200).start()
        isBottomVisible = true
    }


    fun updateVisibleCount(recyclerView: RecyclerView) {
        val totalItemCount = viewModel.listingData?.totalRecords.unboxOrZero()
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        val itemsVisible = layoutManager.run {
            val visibleRect = Rect()
            var lastVisiblePosition = -1
            // Walks the visible range and keeps the last position whose view is really on screen
            // by its global visible rect, which can differ from findLastVisibleItemPosition.
            for (i in findFirstVisibleItemPosition()..findLastVisibleItemPosition()) {
                val item = layoutManager.findViewByPosition(i) ?: continue
                val itemVisible = item.getGlobalVisibleRect(visibleRect)
                if (itemVisible) lastVisiblePosition = i
            }
            // The adapter position of the last view that is actually on screen, used as a key in
            // positionMap; -1 when no view is visible.
            lastVisiblePosition
        }

        updateProductCountTicker(itemsVisible, totalItemCount)
    }

    // for hide of bottom view on scroll down
    private var isBottomVisible = true

    fun updateProductCountTicker(
        lastVisible: Int,
        totalItemCount: Int?
    ) {
        fun hideProductCount() {
            binding.productCountTickerContainer.let {
                ViewUtils.hide(it)
            }
        }

        fun showProductCount() {
            binding.productCountTickerContainer.let {
                ViewUtils.show(it)
            }
        }

        // A null or zero total hides the ticker, as does a missing visible position.
        if(totalItemCount.unboxOrZero() == 0) {
            hideProductCount()
            return
        }

        if (lastVisible == -1) {
            hideProductCount()
            return
        }

        mainContentAdapter.let { adapter ->
            val visibleIndex = adapter.positionMap[lastVisible, 0]
            val tickerText = "$visibleIndex of $totalItemCount"

            binding.productCountTicker.text = tickerText
            showProductCount()
        }
    }
}
