package `in`.zennobex.android.hspdp.ui.views

import kotlinx.coroutines.flow.filterNotNull

/**
 * Collects carousel updates and binds each one to the section.
 */
suspend fun RecentlyViewedSection.observeCarousel() {
    // Suspends for as long as the flow keeps emitting, so it returns only when the flow completes
    // or the calling coroutine is cancelled.
    viewModel.recentlyViewedProducts.filterNotNull().collect(CarouselCollector(this))
}
