package `in`.zennobex.android.hspdp.ui.views

/**
 * Collects state changes from the sheet animation handler.
 */
suspend fun RecentlyViewedSection.observeState() {
    // Suspends until the state flow completes or the collecting coroutine is cancelled.
    sheetAnimationHandler.sheetStateObserver.collect(StateCollector(this))
}
