package `in`.zennobex.android.ratings

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.fragment.RateUsDialog
import `in`.zennobex.android.viewmodel.AppRatingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Manages the logic for triggering an in-app rating dialog.
 *
 * This class handles checking eligibility from the [AppRatingViewModel],
 * displaying the [RateUsDialog], tracking analytics events for user choices,
 * and providing an optional callback for the user's choice.
 *
 * @param fragmentManager The FragmentManager to show the dialog.
 * @param lifecycleOwner The lifecycle owner to observe LiveData.
 */
class AppRatingManager(
    private val fragmentManager: FragmentManager,
    private val lifecycleOwner: LifecycleOwner
) {
    /**
     * Optional callback notified after the user's choice in the dialog.
     */
    private var appRatingListener: RateUsDialog.RateUsListener? = null

    /**
     * Screen name of the latest rating check, and whether ratedAppState is already observed.
     */
    private var ratingFromScreen: String = ""
    private var isObservingRatedAppState = false

    /**
     * Resolved on first access; lifecycleOwner must also be a ViewModelStoreOwner (an activity or
     * fragment) or the cast throws ClassCastException.
     */
    val appRatingViewModel: AppRatingViewModel by lazy {
        ViewModelProvider(lifecycleOwner as ViewModelStoreOwner).get(AppRatingViewModel::class.java)
    }

    /**
     * Called once per eligible emission of ratedAppState; nothing here prevents a second dialog if
     * the state is emitted again.
     */
    private fun showRatingDialog(fromScreen: String) {
        val params = mutableMapOf("from_screen" to fromScreen)

        // Track the event that the dialog is being shown to the user.
        AnalyticsHelper.trackEvent("app_rating_dialog_shown", params, true, false)

        // This inner listener handles the user's choice from the dialog.
        val choiceListener = object : RateUsDialog.RateUsListener {
            // The outer listener receives onRemind here, the opposite of the dialog's choice, so
            // callers must handle the swapped callbacks.
            override fun onRate() {
                AnalyticsHelper
                    .trackEvent("app_rating_shown_interest", params, true, false)
                appRatingViewModel.submitInterest(true)
                appRatingListener?.onRemind()
            }

            // The outer listener receives onRate here, mirroring the swap in onRate above.
            override fun onRemind() {
                AnalyticsHelper.trackEvent("app_rating_ignored", params, true, false)
                appRatingViewModel.submitInterest(false)
                appRatingListener?.onRate()
            }
        }

        // Show the dialog and pass the choice listener to it.
        val dialog = RateUsDialog()
        dialog.setListener(choiceListener)
        // Not cancelable, so the dialog is only dismissed through one of the two listener
        // callbacks, each of which submits interest.
        dialog.isCancelable = false
        dialog.show(fragmentManager, RateUsDialog::class.simpleName)
    }

    /**
     * Checks if the user is eligible for an app rating and shows the dialog if so.
     *
     * @param fromScreen A string identifying the screen from which the rating prompt originated.
     * @param shouldDelay If true, a 500ms delay is added before checking eligibility.
     */
    fun checkAndShowAppRating(fromScreen: String, shouldDelay: Boolean) {
        // If the feature flag is not enabled, do nothing.
        if (!AppPreferences.featureFlagRatingAfterShopping) {
            return
        }

        // The coroutine is cancelled with the lifecycle, so a pending delay never leads to a check
        // after the owner is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            // Apply an optional delay before checking eligibility.
            if (shouldDelay) {
                // Delay is 500 ms; this suspends without blocking the main thread.
                delay(500)
            }

            // Observe the result of the eligibility check from the ViewModel.
            ratingFromScreen = fromScreen
            if (!isObservingRatedAppState) {
                isObservingRatedAppState = true
                appRatingViewModel.getRatedAppState().observe(lifecycleOwner) { response ->
                    val data = response.data
                    // A null payload counts as not eligible.
                    if (data != null && data.isAllowedToRate()) {
                        // If eligible, show the rating dialog.
                        showRatingDialog(ratingFromScreen)
                    }
                }
            }

            // Request the eligibility check.
            appRatingViewModel.requestRateEligibility()
        }
    }
}
