package `in`.zennobex.android.activity.customerinfo

import android.view.View

/**
 * Mode 0 goes back, 1 opens the add-address screen, 3 selects the checked address (the footer's
 * confirm button); any other mode closes the remove dialog.
 */
class AddressListingClickListener(private val listingActivity: AddressListingActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> listingActivity.onBackPressedDispatcher.onBackPressed()
            1 -> listingActivity.openManageAddress(null)
            // With no address checked nothing is sent. The reply closes the screen or shows its
            // message bar (AddressListingResponseHandler).
            3 -> listingActivity.viewModel.getSelectedAddress()?.let {
                listingActivity.viewModel.selectAddress(it.id.toString(), AddressListingResponseHandler(it, listingActivity))
            }
            else -> listingActivity.dismissRemoveDialog()
        }
    }
}
