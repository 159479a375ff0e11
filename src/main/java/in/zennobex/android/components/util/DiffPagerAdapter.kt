package `in`.zennobex.android.components.util

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Use this adapter when the underlying data may change.
 *
 * Sometimes, some of the elements in the list may not change. This
 * adapter _will_ leave those elements unchanged.
 */
abstract class DiffPagerAdapter<T>(
    fragment: Fragment,
    private val diffCallback: DiffUtil.ItemCallback<T>
) : FragmentStateAdapter(fragment) {

    private var differ: AsyncListDiffer<T>? = null

    /** In the page adapter, we rely on this differ when we want to reference the data.
     * The differ will refresh the data on separate thread, and notify the adapter when done.
     */
    fun getDiffer(): AsyncListDiffer<T> {
        // Created lazily because the differ needs this adapter, which is not usable yet during
        // construction.
        if (differ == null) {
            differ = AsyncListDiffer(this, diffCallback)
        }
        return differ!!
    }

    /**
     * The count always follows the differ's current list, which changes once a background diff
     * finishes.
     */
    final override fun getItemCount(): Int = getDiffer().currentList.size
}
