/*
 * The dialog closes before the request is sent, so nothing on screen waits for the answer.
 */
package `in`.zennobex.android.fragment

import android.content.DialogInterface
import `in`.zennobex.android.api.factory.CustomerInfoApiFactory
import `in`.zennobex.android.api.response.ActionResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.db.AppPreferences
import retrofit2.Response

/**
 * The "forget" button of the forget-me dialog on the account tab: asks the server to drop the
 * guest's stored data and, once it has, clears the local guest flag and rebuilds the screen.
 */
class ForgetGuestClickListener(private val fragment: AccountFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        CustomerInfoApiFactory.getInstance().forgetGuestUser(object : HSRetrofitCallback<ActionResponse>() {
            override fun onResponse(response: Response<ActionResponse>?) {
                // A null or unsuccessful response leaves the flag set, so guest data still counts
                // as present locally.
                if (response != null && response.isSuccessful) {
                    AppPreferences.setHasGuestData(false)
                    // The callback may arrive after the fragment has left its activity. In that
                    // case the isAdded check skips the redraw, while the preference is still
                    // cleared.
                    if (fragment.isAdded) fragment.setupAccountScreen()
                }
            }

            // Failures are dropped: no message is shown and the flag stays unchanged.
            override fun onFailure(t: Throwable?) {
            }
        })
    }
}
