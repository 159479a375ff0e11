/*
 * Runs one of three view tasks chosen by type and casts target to match. Type 0 slides a visible
 * ConstraintLayout down by its height, then sets it GONE. Type 1 shrinks the sheet by the top
 * banner's height. Type 2 asks a BrandPriceView to update its sheet height. Any other type does
 * nothing.
 */
package `in`.zennobex.android.hspdp.helper

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.zennobex.android.hspdp.ui.views.BrandPriceView

class MultiTaskRunnable(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as ConstraintLayout).apply {
                if (visibility == View.VISIBLE) {
                    animate().translationY(height.toFloat()).setDuration(200)
                        .withEndAction { visibility = View.GONE }.start()
                }
            }

            1 -> (target as SheetAnimationHandler).apply {
                val topBannerHeight =
                    activityBinding.topBanner.height
                // A banner height of zero leaves the sheet height unchanged.
                if (topBannerHeight > 0) {
                    setSheetHeight(getPeekHeight() - topBannerHeight)
                }
            }

            2 -> (target as BrandPriceView).updateSheetHeight()
        }
    }
}
