package `in`.zennobex.android.hspdp.helper

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.zennobex.android.hsplp.ui.fragments.GenieBottomSheetFragment
import `in`.dortarix.hypersdk.core.DortarixServices
import `in`.dortarix.hypersdk.core.PrefetchServices

class RevealRunnable(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as ConstraintLayout).apply {
                // The view is made visible first, then slid back to translation 0, which undoes
                // the hide in MultiTaskRunnable type 0.
                visibility = View.VISIBLE
                animate().translationY(0f).setDuration(200).start()
            }

            1 -> (target as GenieBottomSheetFragment).apply {
                // Jumps without animation to the last page, taking the index from the current size
                // of the first page list.
                GenieBottomSheetFragment.getBinding(this).viewPager.setCurrentItem(
                    genieViewModel.pages.value.first.size - 1, false
                )
            }

            else -> PrefetchServices.b(target as DortarixServices)
        }
    }
}
