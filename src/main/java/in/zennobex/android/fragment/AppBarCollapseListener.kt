/*
 * Links scroll callbacks to the fragment's app bar: showing expands it with animation only when it
 * is collapsed, while hiding always collapses it.
 */
package `in`.zennobex.android.fragment

import `in`.zennobex.android.listener.HideOnScrollListener
import `in`.zennobex.android.widget.ControllableAppBarLayout.AppBarState

class AppBarCollapseListener(val fragment: DepartmentListFragment) : HideOnScrollListener() {

    override fun showControls() {
        fragment.binding.appBarLayout.apply {
            if (state == AppBarState.COLLAPSED) setExpanded(true, true, true)
        }
    }

    override fun hideControls() {
        fragment.binding.appBarLayout.setExpanded(false, true, true)
    }
}
