/*
 * Handles one of two clicks on the product detail screen, picked by an action code fixed at
 * construction.
 */
package `in`.zennobex.android.hspdp.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.components.observers.CommonEvents
import `in`.zennobex.android.components.observers.EventHub

class ProductDetailClickListener(
    private val activity: ProductDetailActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 0 goes through the back dispatcher so registered back callbacks get the press;
        // any other code, not only 1, sends the open-home event on the activity's lifecycle scope.
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()

            else -> EventHub.commonEvents.sendEvent(
                activity.lifecycleScope,
                CommonEvents.CommonEvent.OpenHome(activity)
            )

        }
    }
}
