/*
 * When the owner stops, reports the carousel's last scrolled image position to analytics, then
 * calls the default stop handling.
 */
package `in`.zennobex.android.hspdp.ui.views

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ViewLifecycleObserver(val view: RecentlyViewedSection) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        view.viewModel.pdpAnalytics.trackRecentlyViewedScrolled(
            scrollPosition = view.binding.carousel.getLastImagePositionAfterScroll()
        )
        super.onStop(owner)
    }
}
