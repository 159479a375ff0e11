package `in`.zennobex.android.hspdp.ui.views

/**
 * Collects carousel updates and binds each one to the section.
 */
suspend fun RecentlyViewedSection.observeCarousel() {
    // Suspends for as long as the flow keeps emitting, so it returns only when the flow completes
    // or the calling coroutine is cancelled.
    viewModel.carouselFlow.collect(CarouselCollector(this))
}
