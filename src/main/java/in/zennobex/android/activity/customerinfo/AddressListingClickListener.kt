package `in`.zennobex.android.activity.customerinfo

import android.view.View

/**
 * Mode 0 goes back; any other mode closes the remove dialog.
 */
class AddressListingClickListener(private val listingActivity: AddressListingActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> listingActivity.onBackPressedDispatcher.onBackPressed()
            else -> listingActivity.dismissRemoveDialog()
        }
    }
}
