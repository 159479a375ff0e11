/*
 * Replaces back navigation on the order confirmation screen with a jump to the home screen.
 */
package `in`.zennobex.android.activity

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import `in`.zennobex.android.application.IntentRouter

class OrderConfirmationBackCallback(val activity: OrderConfirmationActivityNew) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val intent: Intent = IntentRouter.homeIntent(activity)
        // CLEAR_TASK with NEW_TASK removes the task's existing activities, so going back from home
        // cannot return to confirmation or checkout.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
        activity.finish()
    }
}
