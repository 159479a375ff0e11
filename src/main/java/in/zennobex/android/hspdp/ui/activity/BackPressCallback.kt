package `in`.zennobex.android.hspdp.ui.activity

import androidx.activity.OnBackPressedCallback

/**
 * OnBackPressedCallback that handles back button press.
 * If sheet is expanded, collapses it instead of navigating back.
 */
class BackPressCallback(
    private val activity: ProductDetailActivity,
) : OnBackPressedCallback(true) {
    /**
     * The callback is created enabled, so it takes every back press while registered. One press
     * either collapses an expanded sheet or finishes the activity, never both.
     */
    override fun handleOnBackPressed() {
        // If sheet is expanded, collapse it instead of navigating back
        if (activity.sheetAnimationHandler.collapseIfExpanded()) {
            return
        }
        // Otherwise, perform default back navigation
        activity.finish()
    }
}
