/*
 * Reacts to Genie metadata by storing eligibility and the scroll count in the activity's view
 * model, then showing or hiding the genie view to match; an eligible result also sends a loaded
 * event to the analytics tracker.
 */
package `in`.zennobex.android.hsplp.ui.activity

import `in`.zennobex.android.core.util.gone
import `in`.zennobex.android.core.util.visible
import `in`.zennobex.android.hsplp.domain.model.genie.Metadata

import kotlin.Unit

/**
 * Applies the Genie metadata.
 * Shows the genie card only when eligible; otherwise hides it.
 */
class GenieVisibilityObserver(private val activity: ProductListActivity) : Function1<Metadata?, Unit> {

    override fun invoke(value: Metadata?) {
        if (value != null) {
            // A null isPLPAssistantEligible counts as not eligible, so only an explicit true shows
            // the card.
            activity.viewModel.showGenie = value.isPLPAssistantEligible == true
            // A missing noOfScrolls falls back to 3, the same default the null branch sets.
            activity.viewModel.genieAutoShowScrolls = value.noOfScrolls ?: 3

            if (activity.viewModel.showGenie) {
                activity.binding.genie.visible()
                activity.analyticsTracker.sendGenieLoaded()
            } else {
                activity.binding.genie.gone()
            }
        } else {
            // Null metadata hides the view and resets both view model fields to the values an
            // ineligible response would leave.
            activity.binding.genie.gone()
            activity.viewModel.showGenie = false
            activity.viewModel.genieAutoShowScrolls = 3
        }
    }

}
