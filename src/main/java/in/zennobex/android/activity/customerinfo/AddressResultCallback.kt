/*
 * Handles the result of the screen that the address listing launched. On RESULT_OK, account flow
 * reloads the address list in place and any other flow closes the listing. Other result codes are
 * ignored.
 */
package `in`.zennobex.android.activity.customerinfo

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class AddressResultCallback(private val activity: AddressListingActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (activity.viewModel.flow == "ACCOUNT_FLOW")
                activity.viewModel.getAllAddresses()
            else activity.finish()
        }
    }
}
