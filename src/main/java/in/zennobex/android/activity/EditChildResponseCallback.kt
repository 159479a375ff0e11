/*
 * Handles the reply to the edit-or-add-child request from EditAndAddChildActivity, and dismisses
 * its progress indicator on every outcome.
 */
package `in`.zennobex.android.activity

import android.app.Activity
import `in`.zennobex.android.api.response.ActionResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import retrofit2.Response

class EditChildResponseCallback(private val activity: EditAndAddChildActivity) :
    HSRetrofitCallback<ActionResponse?>() {
    override fun onFailure(t: Throwable) {
        activity.dismissProgress()
    }

    override fun onResponse(response: Response<ActionResponse?>?) {
        activity.dismissProgress()
        if (response != null && response.isSuccessful && response.body() != null) {
            val actionResponse = response.body()!!
            // The action match ignores case; any other action, an empty body or a failure leaves
            // the screen open and shows nothing from here.
            if ("success".equals(actionResponse.action, ignoreCase = true)) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
