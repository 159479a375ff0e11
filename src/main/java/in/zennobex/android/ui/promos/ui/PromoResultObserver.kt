/*
 * Handles the result of a promo request and decides whether the screen closes. A success whose
 * action equals "success", ignoring case, returns RESULT_OK with the action, applied code and list
 * response and finishes. Other successes reload promos and hand the response back to the activity.
 * Every other status restores the adapter's applied position and clears the field.
 */
package `in`.zennobex.android.ui.promos.ui

import android.app.Activity
import android.content.Intent
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.presentation.state.Resource
import `in`.zennobex.android.presentation.state.LoadState as Status

class PromoResultObserver(val activity: PromosActivity) : (Resource<Any>) -> Unit {
    override fun invoke(resource: Resource<Any>) {
        when (resource.status) {
            Status.SUCCESS -> {
                if ((resource.data as BaseResponse?)?.action.equals(
                        "success", true
                    )
                ) {
                    val data = Intent().apply {
                        putExtra(
                            "action", (resource.data as BaseResponse?)?.action
                        )
                        putExtra("promoCode", activity.appliedPromoCode)
                        putExtra("promoListResponse", activity.promosListResponse)
                    }
                    activity.setResult(Activity.RESULT_OK, data)
                    activity.finish()
                } else {
                    activity.loadPromos()
                    with(activity) {
                        trackPromoApplied((resource.data as BaseResponse?)?.message, activity.appliedPromoCode)
                        // The `!!` cast requires a non-null BaseResponse on this path.
                        activity.handlePromoResponse(resource.data!! as BaseResponse)
                    }
                }
            }
            else -> {
                // Loading falls here too, so the previously applied position is restored before
                // any result arrives.
                activity.listAdapter.setAppliedPosition(activity.appliedPromoPosition)
                with(activity.binding) {
                    offerCodeEditText.setText("")
                    offerCodeEditText.clearFocus()
                }
            }
        }
    }
}
