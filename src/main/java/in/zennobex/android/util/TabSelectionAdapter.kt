/*
 * Lets a single lambda serve as a TabLayout listener; the tab reaches it as given, possibly null,
 * with no check.
 */
package `in`.zennobex.android.util

import com.google.android.material.tabs.TabLayout

/**
 * Tab listener that hands only the newly selected tab to the given function; unselect and
 * reselect are ignored.
 */
class TabSelectionAdapter(private val onSelected: (TabLayout.Tab?) -> Unit) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        onSelected(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
