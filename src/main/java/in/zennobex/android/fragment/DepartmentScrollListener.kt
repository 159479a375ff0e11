/*
 * Links HideOnScrollListener's show and hide callbacks to the departments app bar found inside
 * view.
 */
package `in`.zennobex.android.fragment

import android.view.View
import `in`.zennobex.android.R
import `in`.zennobex.android.listener.HideOnScrollListener
import `in`.zennobex.android.widget.ControllableAppBarLayout
import `in`.zennobex.android.widget.ControllableAppBarLayout.AppBarState

/**
 * Expands the departments app bar of the given page view when scrolling shows the controls, and
 * collapses it when they are hidden.
 */
class DepartmentScrollListener(private val view: View) : HideOnScrollListener() {

    override fun showControls() {
        // The app bar is looked up on every call, and nothing happens if view has no such child.
        // The bar is expanded only from COLLAPSED, so any other state is left as it is.
        view.findViewById<ControllableAppBarLayout>(R.id.departmentsAppbar)?.apply {
            if (state == AppBarState.COLLAPSED) setExpanded(true, true, true)
        }
    }

    override fun hideControls() {
        // Collapses the bar unconditionally, even when it is already collapsed.
        view.findViewById<ControllableAppBarLayout>(R.id.departmentsAppbar)?.setExpanded(false, true, true)
    }
}
