/*
 * Watches the error flow of HSShopfloActivity's view model and finishes the activity on a non-null
 * error, after reporting the exit state "none" to analytics.
 */
package `in`.zennobex.android.hscheckout.ui

import android.content.Intent
import `in`.zennobex.android.hscheckout.ui.HSShopfloActivity.Companion.sendExitAnalytics

class ShopfloErrorObserver(val activity: HSShopfloActivity) {
    suspend fun observe() {
        // Null values are skipped; the first non-null error finishes the activity with result code
        // 102190 and the error in "errorState".
        activity.viewModel.error.collect {
            if (it != null) {
                sendExitAnalytics(activity, "none")
                // setResult comes before finish so that the caller receives the error.
                activity.setResult(102190,
                    Intent().apply { putExtra("errorState", it) })
                activity.finish()
            }

        }
    }
}
