/*
 * Connects the product listing screen to its view models by launching one coroutine per flow in
 * the given scope, each pushing emitted values into the activity's adapters, views, scroll
 * manager, listing manager or analytics. The collectors run side by side and act only through the
 * shared activity, so that activity's views and adapters must exist before invoke is called.
 * invoke returns once all six collectors are launched, and they stop when the scope is cancelled.
 */
package `in`.zennobex.android.hsplp.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.core.util.hide
import `in`.zennobex.android.core.util.show
import `in`.zennobex.android.hsplp.ui.model.TopImageBanners
import `in`.zennobex.android.hsplp.ui.uistates.ProductListUiState
import `in`.zennobex.android.hsplp.ui.viewmodel.PLPGenieViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Helper class to set up coroutine-based observers for ProductListActivity.
 */
class SetObserversCoroutine(private val activity: ProductListActivity) {
    
    /**
     * Each launch starts a separate collector, so a slow handler for one flow does not hold up the
     * others.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        with(scope) {
            // Product items collector
            launch {
                // Null emissions are skipped; each non-null list refreshes items, count and scroll
                // ticker, then hides the loader and sends a viewed event again.
                activity.viewModel.listItemsResult.collect {
                    if (it != null) {
                        activity.mainContentAdapter.setItems(it)
                        activity.updateProductCount()
                        // The cast fails with ClassCastException unless the list uses a
                        // GridLayoutManager.
                        activity.mainContentScrollManager.resetTicker(
                            activity.binding.mainContentRV.layoutManager as GridLayoutManager
                        )
                        activity.binding.loader.hide()
                        // The no-result layout is shown for a list of zero items and hidden for
                        // any longer list.
                        activity.binding.noResultLayout.root.setVisible(it.isEmpty())
                        activity.analyticsTracker.sendViewedEvent()
                    }
                }
            }

            // UI state collector
            launch {
                activity.viewModel.uiState.collect { viewState: ProductListUiState ->
                    activity.applyUiState(viewState)
                }
            }

            // Banner collector
            launch {
                activity.viewModel.topBanner.collect { banners: TopImageBanners? ->
                    if (banners == null) {
                        activity.updateTitleBar(false)
                    } else {
                        // A non-empty flexi image URL is used first, so a flexi URL of "" falls
                        // back to the sale plan's bannerImageUrl.
                        val bannerImage = banners.salePlanBanner?.flexiImageUrl?.takeIf { it.isNotEmpty() }
                            ?: banners.salePlanBanner?.bannerImageUrl
                        val bannerUrl = banners.plpBanner?.url
                        
                        // The sale plan image wins over the plp banner URL, and with neither the
                        // title bar is updated with false.
                        when {
                            !bannerImage.isNullOrEmpty() -> activity.loadBannerImage(bannerImage)
                            !bannerUrl.isNullOrEmpty() -> activity.loadBannerImage(bannerUrl)
                            else -> activity.updateTitleBar(false)
                        }
                    }
                }
            }

            // Applied filters collector
            launch {
                activity.viewModel.appliedFilters.collect {
                    // While nothing is shown yet, an empty list is not submitted
                    if (activity.appliedFiltersAdapter.currentList.isEmpty()) {
                        if (!it.isNullOrEmpty()) {
                            activity.appliedFiltersAdapter.submitList(it)
                        }
                    } else {
                        // Once items are shown, an empty list is submitted too, so clearing every
                        // filter empties the row.
                        activity.appliedFiltersAdapter.submitList(it)
                    }
                    // The divider follows the incoming list even when an empty list was not
                    // submitted.
                    if (it.isEmpty()) {
                        activity.binding.appliedFiltersDivider.hide()
                    } else {
                        activity.binding.appliedFiltersDivider.show()
                    }
                }
            }

            // Filter sections collector
            launch {
                activity.viewModel.stickyFilters.collect {
                    // While nothing is shown yet, an empty list is not submitted
                    if (activity.filterSectionAdapter.currentList.isEmpty()) {
                        if (!it.isNullOrEmpty()) {
                            activity.filterSectionAdapter.submitList(it)
                        }
                    } else {
                        activity.filterSectionAdapter.submitList(it)
                    }
                }
            }

            // Effect collector
            launch {
                // Only ProcessFilters events are handled; any other event type is ignored.
                activity.plpGenieViewModel.uiEvents.collect { event: PLPGenieViewModel.UiEvent ->
                    if (event is PLPGenieViewModel.UiEvent.ProcessFilters) {
                        activity.listingManager.applyGenieFilters(event.filters, event.sortParam)
                    }
                }
            }
        }
    }
}
