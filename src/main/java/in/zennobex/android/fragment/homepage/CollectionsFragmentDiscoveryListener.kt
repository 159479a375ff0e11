/*
 * Handles show like the closer variant. When the discovery view hides, it refreshes the fragment's
 * carousel and marks it animated, but only while a launch animation is still required.
 */
package `in`.zennobex.android.fragment.homepage

import androidx.fragment.app.FragmentActivity
import `in`.zennobex.android.activity.parent.BottombarNavigationActivity
import `in`.zennobex.android.components.view.AnimatedDialogHost

class CollectionsFragmentDiscoveryListener(
    private val activity: FragmentActivity,
    private val fragment: CollectionsFragment
) : AnimatedDialogHost.DiscoveryListener {
    override fun onDiscoveryShown(discoveryView: AnimatedDialogHost) {
        with(activity as BottombarNavigationActivity) {
            // Both conditions must hold to dismiss. Either way, setShown(true) runs and the
            // pending flag is cleared.
            if (discoveryPending && discoveryView.isShowing()) {
                discoveryView.dismiss()
            }
            discoveryView.setShown(true)
            discoveryPending = false
        }
    }

    override fun onDiscoveryHidden(discoveryView: AnimatedDialogHost) {
        // When the flag is false, hiding does nothing. When it is true, the refresh runs before
        // the mark call.
        if (fragment.animateCarouselRequiredOnLaunch) {
            fragment.refreshCarousel()
            fragment.markCarouselAnimated()
        }
    }
}
