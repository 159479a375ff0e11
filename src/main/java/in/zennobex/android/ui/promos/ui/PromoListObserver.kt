/*
 * Drives the promo list screen from the load result. Loading shows progress. Success hides
 * progress, tracks the viewed offers and stores the response on the activity. It then either shows
 * the empty view or fills the adapter, sets the count text and asks the activity to select the
 * applied promo. Any other status hides progress and clears the offer field.
 */
package `in`.zennobex.android.ui.promos.ui

import android.view.View
import `in`.zennobex.android.domain.response.promos.PromoListResponse
import `in`.zennobex.android.presentation.state.Resource
import `in`.zennobex.android.presentation.state.LoadState as Status

class PromoListObserver(val activity: PromosActivity) : (Resource<Any>) -> Unit {
    override fun invoke(resource: Resource<Any>) {
        when (resource.status) {
            Status.LOADING -> activity.setProgressVisible(true)
            Status.SUCCESS -> {
                activity.setProgressVisible(false)
                activity.trackOffersViewed((resource.data as PromoListResponse?)?.promoItems)
                activity.updatePromosListResponse(resource.data as PromoListResponse?)
                // An empty or null list shows the empty view, so the branch below always has
                // items.
                if ((resource.data as PromoListResponse?)?.promoItems.isNullOrEmpty()) {
                    with(activity.binding) {
                        emptyPromosView.visibility = View.VISIBLE
                        applicableCountDivider.visibility = View.GONE
                        applicableCountText.visibility = View.GONE
                        promosList.visibility = View.GONE
                    }
                } else {
                    // The adapter receives its own ArrayList copy of the items; the `!!` holds
                    // because the empty check ruled out null.
                    activity.listAdapter.submitList(ArrayList((resource.data as PromoListResponse?)?.promoItems!!))
                    with(activity.binding) {
                        emptyPromosView.visibility = View.GONE
                        // The divider shows only when productId is 0.
                        applicableCountDivider.visibility =
                            if (activity.productId == 0) View.VISIBLE else View.GONE
                        applicableCountText.visibility =
                            if (activity.productId == 0) View.VISIBLE else View.GONE
                        promosList.visibility = View.VISIBLE
                    }
                    (resource.data as PromoListResponse?)?.let {
                        with(activity.binding) {
                            applicableCountText.visibility = View.VISIBLE
                            applicableCountText.text = "${it.applicableCount} applicable"
                        }
                    }
                    activity.listAdapter.notifyDataSetChanged()
                    // selectAppliedPromo gets a separate copy of the same items.
                    activity.selectAppliedPromo(ArrayList((resource.data as PromoListResponse?)?.promoItems!!))
                }
            }
            else -> {
                activity.setProgressVisible(false)
                with(activity.binding) {
                    offerCodeEditText.setText("")
                    offerCodeEditText.clearFocus()
                }
            }
        }
    }
}
