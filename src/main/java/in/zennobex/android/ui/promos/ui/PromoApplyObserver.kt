/*
 * Handles the result of a promo request tied to one list row. Success shows the server message,
 * refreshes that row and returns the offer input to its unapplied state. It also marks the cart
 * for refresh and drops the code from the bag, then either applies a stored pending code or only
 * tracks the outcome. Error tracks a failure and clears the field; any other status, loading
 * included, also re-enables it.
 */
package `in`.zennobex.android.ui.promos.ui

import android.view.View
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.presentation.state.Resource
import `in`.zennobex.android.presentation.state.LoadState as Status

class PromoApplyObserver(
    val activity: PromosActivity,
    val position: Int
) : (Resource<Any>) -> Unit {
    override fun invoke(resource: Resource<Any>) {
        when (resource.status) {
            Status.SUCCESS -> {
                ToastUtils.showSnackbar(
                    activity, 1, ((resource.data as BaseResponse?)?.message)
                )
                activity.listAdapter.updateItemAt(position)
                with(activity.binding) {
                    offerCodeEditText.isEnabled = true
                    appliedPromoLabel.visibility = View.GONE
                    applyOfferButton.visibility = View.VISIBLE
                    removeOfferButton.visibility = View.GONE
                }

                activity.markCartRefreshNeeded()

                // The pending item's code wins; appliedPromoCode is the fallback when nothing is
                // pending.
                val promoId = activity.appliedItem?.promoCode ?: activity.appliedPromoCode
                activity.removePromoFromBag(promoId)
                // With a pending selection, apply the stored code; otherwise just track the result
                activity.appliedItem?.let {
                    // The pending code is kept on the list response before the pending item and
                    // position are cleared.
                    activity.promosListResponse?.fromPromoCode = it.promoCode
                    activity.clearAppliedItem()
                    activity.clearAppliedPromoPosition()
                    // The follow-up apply passes no row position.
                    activity.appliedPromoCode?.let { code ->
                        activity.applyPromoCode(code, null)
                    }
                } ?: run {
                    activity.trackCartPromos(activity.appliedPromoCode, true)
                }
            }
            Status.ERROR -> {
                activity.trackCartPromos(null, false)
                with(activity.binding) {
                    offerCodeEditText.setText("")
                    offerCodeEditText.clearFocus()
                }
            }
            else -> {
                with(activity.binding) {
                    offerCodeEditText.isEnabled = true
                    offerCodeEditText.setText("")
                    offerCodeEditText.clearFocus()
                }
            }
        }
    }
}
