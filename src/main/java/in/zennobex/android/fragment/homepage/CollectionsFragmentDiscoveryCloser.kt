/*
 * Discovery listener for the bottom-bar activity. On show it dismisses the view if a discovery was
 * pending and the view is still showing, then marks it shown and clears the pending flag. Hiding
 * does nothing.
 */
package `in`.zennobex.android.fragment.homepage

import androidx.fragment.app.FragmentActivity
import `in`.zennobex.android.activity.parent.BottombarNavigationActivity
import `in`.zennobex.android.components.view.AnimatedDialogHost

class CollectionsFragmentDiscoveryCloser(
    private val activity: FragmentActivity
) : AnimatedDialogHost.DiscoveryListener {
    override fun onDiscoveryShown(discoveryView: AnimatedDialogHost) {
        // The cast throws ClassCastException if the host activity is any other type.
        with(activity as BottombarNavigationActivity) {
            if (discoveryPending && discoveryView.isShowing()) {
                discoveryView.dismiss()
            }
            discoveryView.setShown(true)
            discoveryPending = false
        }
    }

    override fun onDiscoveryHidden(discoveryView: AnimatedDialogHost) {
    }
}
