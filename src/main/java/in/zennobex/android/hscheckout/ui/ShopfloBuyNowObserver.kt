/*
 * Finishes HSShopfloActivity once its view model emits a non-null buy-now response. The observer
 * reports an exit state to analytics, marks failure when the action is not "success", emits
 * LoggedInCompleteEvent with the user details, and returns the response as the activity result.
 * Null emissions are ignored and collection goes on.
 */
package `in`.zennobex.android.hscheckout.ui

import android.content.Intent
import `in`.zennobex.android.hscheckout.ui.HSShopfloActivity.Companion.sendExitAnalytics
import `in`.zennobex.android.hscheckout.ui.HSShopfloActivity.Companion.setExitStateFailure
import `in`.zennobex.android.hscheckout.ui.HSShopfloActivity.Companion.getExitState

import androidx.lifecycle.lifecycleScope

import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator

class ShopfloBuyNowObserver(val activity: HSShopfloActivity) {
    /**
     * collect returns only when the flow completes or the calling coroutine is cancelled, not
     * after the activity finishes.
     */
    suspend fun observe() {
        activity.viewModel.buyNowResponse.collect {
            if (it != null) {
                // Priority: verified mobile with user details, then an address, then a dialog;
                // with none of these the state stays "none".
                var exitState = "none"

                // For example, a verified mobile with null userDetails falls through to the
                // address check.
                if (it.mobile?.isVerified == true && it.userDetails != null)
                    exitState = "mobile_validated"
                else
                    if (it.address != null) {
                        exitState = "address_filled"
                    } else {
                        if (it.dialog != null) {
                            exitState = "error"
                        }
                    }
                sendExitAnalytics(activity, exitState)
                // Any action other than "success", including null, marks the exit as failed before
                // the result code is read.
                if (it.action != "success") {
                    setExitStateFailure(activity)
                }
                CheckoutEventsCommunicator.emitCheckoutEvent(activity.lifecycleScope,
                    CheckoutEventsCommunicator.CheckoutEvent.LoggedInCompleteEvent(activity, it.userDetails)
                )

                // getExitState is read after setExitStateFailure so the failure is reflected in
                // the result code.
                activity.setResult(getExitState(activity),
                    Intent().apply { putExtra("buyNowResponse", it) })
                // finish comes after setResult, because a result set after finishing would not
                // reach the caller.
                activity.finish()
            }

        }
    }
}
