package `in`.zennobex.android.hsplp.ui.fragments

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch

/**
 * A callback listener for `ViewPager2` page change events.
 *
 * When a page is selected, it calls `updatePageButtons` on the fragment
 * from the fragment's lifecycle scope.
 *
 * @param fragment A reference to the main `GenieBottomSheetFragment` that manages the ViewPager.
 */
class GeniePageChangeListener(private val fragment: GenieBottomSheetFragment) : ViewPager2.OnPageChangeCallback() {

    /**
     * Called for every newly selected position, including programmatic scrolls.
     */
    override fun onPageSelected(position: Int) {
        // Launching in the fragment's lifecycle scope runs the update on the fragment's own scope,
        // so it is cancelled when that lifecycle is destroyed.
        fragment.lifecycleScope.launch { fragment.updateButtons(position) }
    }
}
