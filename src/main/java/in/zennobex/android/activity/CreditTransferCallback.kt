/*
 * Handles the server reply to a refund submission from CreditTransferActivity, and every outcome
 * first hides the progress bar. An action of success swaps the form for a confirmation layout with
 * an animated image. Any other successful reply shows the server's error in a dialog and keeps the
 * screen open. An unsuccessful reply or a transport failure shows a generic error and finishes the
 * activity.
 */
package `in`.zennobex.android.activity

import android.view.View
import `in`.zennobex.android.R
import `in`.zennobex.android.api.response.ActionResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.util.DialogUtil
import `in`.zennobex.android.core.util.ViewUtils
import retrofit2.Response

class CreditTransferCallback(private val activity: CreditTransferActivity) :
    HSRetrofitCallback<ActionResponse>() {
    override fun onResponse(response: Response<ActionResponse>?) {
        ViewUtils.hide(activity.binding.progressBar)
        // A null response is handled like an unsuccessful one.
        if (response?.isSuccessful == true) {
            if (response.body() != null) {
                val actionResponse = response.body()!!
                // Compared without case, so SUCCESS or Success also count.
                if ("success".equals(actionResponse.action, ignoreCase = true)) {
                    activity.binding.rootLayout.visibility = View.GONE
                    activity.binding.addressBinding.rootLayout.visibility = View.VISIBLE
                    activity.binding.addressBinding.networkImage.loadImage(
                        "https://cdn.shop.example/assets_helpcentre/images/done.gif",
                        false,
                        false,
                    )
                    return
                }
            }
            // Reached when the body is null or its action is not success; errorMsg is then null
            // when there is no body.
            DialogUtil
                .showSingleButtonDialogForResult(
                    activity,
                    response.body()?.errorMsg,
                    null,
                )
        } else {
            DialogUtil
                .showSingleButtonDialogForResult(
                    activity,
                    activity.getString(R.string.something_went_wrong),
                    null,
                )
            activity.finish()
        }
    }

    /**
     * Gives the same generic error and finish as an unsuccessful HTTP status.
     */
    override fun onFailure(t: Throwable?) {
        ViewUtils.hide(activity.binding.progressBar)
        DialogUtil
            .showSingleButtonDialogForResult(
                activity,
                activity.getString(R.string.something_went_wrong),
                null,
            )
        activity.finish()
    }
}
