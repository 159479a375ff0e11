package `in`.zennobex.android.hsplp.ui.activity

import `in`.zennobex.android.hsplp.ui.enums.ApplyMode

import kotlin.Unit

/**
 * Shows the filter fragment in auto mode.
 */
class AutoLayoutAction(private val activity: ProductListActivity) : Function0<Unit> {
    /**
     * Opens the filter fragment in ApplyMode.AUTO.
     */
    override fun invoke() {
        activity.showFilterFragment(ApplyMode.AUTO)
    }
}
