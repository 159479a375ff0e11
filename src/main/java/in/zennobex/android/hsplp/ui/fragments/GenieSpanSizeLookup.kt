/*
 * Gives header rows the full grid width and every other row one column, by asking the fragment's
 * adapter for each position's view type.
 */
package `in`.zennobex.android.hsplp.ui.fragments

import androidx.recyclerview.widget.GridLayoutManager
import `in`.zennobex.android.hsplp.R

internal class GenieSpanSizeLookup(
    private val fragment: GenieFragment,
    private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return if (fragment.filterAdapter
                .getItemViewType(position) == R.layout.item_header
        ) spanCount
        else 1
    }
}
