/*
 * Supplies one GenieFragment for each GeniePage to a pager. The pages are kept in the differ
 * inherited from DiffPagerAdapter, and page lists are compared with GeniePageDiffCallback.
 */
package `in`.zennobex.android.hsplp.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import `in`.zennobex.android.components.util.DiffPagerAdapter
import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GeniePage
import `in`.zennobex.android.hsplp.ui.fragments.GenieFragment

class GeniePageAdapter(
    fragment: Fragment
) : DiffPagerAdapter<GeniePage>(fragment, GeniePageDiffCallback()) {

    override fun createFragment(position: Int): Fragment {
        val page = getDiffer().currentList[position]
        // The page travels in the fragment's arguments under the GENIE_PAGE key, which the
        // fragment must read with the same key; arguments are kept when the system recreates the
        // fragment.
        val extras = Bundle().apply { putParcelable("GENIE_PAGE", page) }
        return GenieFragment().apply { arguments = extras }
    }

    class GeniePageDiffCallback : DiffUtil.ItemCallback<GeniePage>() {

        override fun areItemsTheSame(oldItem: GeniePage, newItem: GeniePage) = oldItem == newItem

        override fun areContentsTheSame(oldItem: GeniePage, newItem: GeniePage): Boolean {
            return oldItem.pageNumber == newItem.pageNumber
        }

    }

}
