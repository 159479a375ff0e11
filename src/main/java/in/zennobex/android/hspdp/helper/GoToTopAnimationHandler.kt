/*
 * Shows or hides the scroll-to-top button depending on how far the list has scrolled past a target
 * adapter inside a ConcatAdapter. Tapping the button smooth-scrolls the list to item 0. A
 * coroutine on the activity's lifecycle scope hides the button whenever the sheet reports it is
 * collapsed. On each scroll change, the handler posts a reveal or hide runnable to the button.
 */
package `in`.zennobex.android.hspdp.helper

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import `in`.zennobex.android.common.helper.findActivity
import `in`.zennobex.android.hspdp.databinding.ProductDetailBinding
import kotlinx.coroutines.launch

internal class GoToTopAnimationHandler(
    context: Context, private val activityBinding: ProductDetailBinding,
    private val sheetAnimationHandler: SheetAnimationHandler,
    private val targetAdapter: RecyclerView.Adapter<*>?,
    private val concatAdapter: ConcatAdapter,
) {
    companion object {
        private const val VISIBILITY_THRESHOLD = 4
        private const val ANIMATION_TIME = 200L
    }

    /**
     * A value of -1 means the threshold position has not been computed yet. Once computed, it is
     * reused on every later call.
     */
    private var targetStartPosition = -1

    init {
        activityBinding.scrollToTop.setOnClickListener {
            activityBinding.pdpContentRv.smoothScrollToPosition(0)
        }

        val activity = findActivity(context)
        val lifecycleScope: LifecycleCoroutineScope? = activity?.lifecycleScope

        // If no activity is found, there is no scope, and the button is not hidden automatically
        // when the sheet collapses.
        lifecycleScope?.launch {
            // Hide the button whenever the sheet collapses
            sheetAnimationHandler.sheetStateObserver.collect {
                if (it == BottomSheetBehavior.STATE_COLLAPSED) {
                    hideGoToTopButton()
                }
            }
        }
    }

    fun hideGoToTopButton() {
        activityBinding.scrollToTop.post(MultiTaskRunnable(activityBinding.scrollToTop, 0))
    }

    fun onScrollPositionChanged(position: Int) {
        if (sheetAnimationHandler.getSheetState() == BottomSheetBehavior.STATE_COLLAPSED) return
        // Returning here while the target adapter is absent ensures the loop below always finds it
        // before caching a position.
        if (concatAdapter.adapters.contains(targetAdapter).not()) return

        if (targetStartPosition == -1) {
            // Find the global position where this adapter starts
            var currentIndex = 0
            for (adapter in concatAdapter.adapters) {
                if (adapter == targetAdapter) {
                    // For example, if the adapters before the target hold 3 and 5 items, the
                    // target starts at 8, so the button shows from position 12.
                    targetStartPosition = currentIndex + VISIBILITY_THRESHOLD
                    break
                }
                currentIndex += adapter.itemCount
            }
        }

        // Check if current position is past the target adapter
        val isPastTarget = position >= targetStartPosition

        if (isPastTarget && activityBinding.scrollToTop.visibility != View.VISIBLE) {
            activityBinding.scrollToTop.post(RevealRunnable(activityBinding.scrollToTop, 0))
        } else if (!isPastTarget) {
            hideGoToTopButton()
        }
    }
}
