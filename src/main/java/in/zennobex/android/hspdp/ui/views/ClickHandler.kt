/*
 * Routes clicks from several screens through one listener class: each instance holds a target
 * object and an integer kind, and onClick dispatches on the kind to a ratings close, a pin code
 * submit, account card and header callbacks, a moments upload, or a cart launch.
 */
package `in`.zennobex.android.hspdp.ui.views

import android.content.Context
import android.view.View
import `in`.zennobex.android.R
import `in`.zennobex.android.ui.ratings.RateProductsFragment
import `in`.zennobex.android.util.Util
import `in`.zennobex.android.viewmodel.AddressPinCodeViewModel
import `in`.zennobex.android.viewmodel.account.AccountCardViewModel
import `in`.zennobex.android.viewmodel.account.AccountSettingsViewModel
import `in`.zennobex.android.viewmodel.moments.MomentFeedViewModel

/**
 * One click listener shared by several screens. The kind picks the action, and target must be of
 * the type that action casts to; a mismatch throws ClassCastException at click time.
 */
class ClickHandler(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The when has no else branch, so any other kind, such as 7, leaves the click with no
        // effect.
        when (kind) {
            // Ratings sheet close button.
            6 -> RateProductsFragment.closeRatings(target as RateProductsFragment)

            // Pin code sheet submit button and action text.
            10 -> (target as AddressPinCodeViewModel).submitPinCode()

            // Account list card.
            11 -> AccountCardViewModel.notifyCardClicked(target as AccountCardViewModel)

            // Account footer header button.
            12 -> AccountSettingsViewModel.onHeaderClicked(target as AccountSettingsViewModel)

            // Moments feed upload button.
            15 -> MomentFeedViewModel.onUploadClicked(target as MomentFeedViewModel)

            // Floating cart button: opens the cart tab.
            16 -> {
                // For kind 16 the target must be a Context, such as an Activity, because the same
                // object builds the intent, reads the string resource and starts the activity.
                val context = target as Context
                context.startActivity(Util.createCartHomeIntent(context, "", context.getString(R.string.cart_icon_property)))
            }
        }
    }
}
