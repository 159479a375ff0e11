/*
 * Expands or collapses the owning AccountFragment's app bar on scroll callbacks, showing the
 * toolbar only while the bar is collapsed.
 */
package `in`.zennobex.android.fragment

import android.view.View
import `in`.zennobex.android.listener.HideOnScrollListener
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.widget.ControllableAppBarLayout

class AppBarStateListener(private val owner: AccountFragment) :
    HideOnScrollListener() {
    override fun showControls() {
        // Only a collapsed bar is expanded, so repeated show callbacks leave an already expanded
        // bar and its toolbar alone.
        if (owner.binding.appBar.state == ControllableAppBarLayout.AppBarState.COLLAPSED) {
            owner.binding.appBar.setExpanded(true, true, true)
            owner.binding.toolbar.visibility = View.GONE
        }
    }

    override fun hideControls() {
        // The greeting is recomputed on every hide, so it follows the current login state.
        owner.binding.userNameView.text =
            if (UserStatus.getInstance().loginStatus) "Hey ${UserStatus.getInstance().firstName}" else "Hey There!"
        owner.binding.toolbar.visibility = View.VISIBLE
        owner.binding.appBar.setExpanded(false, true, true)
    }
}
