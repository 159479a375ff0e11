/*
 * Updates CreditTransferActivity's form after a UPI ID verification call. A "Valid" status,
 * matched without regard to case, shows a green check, the verified text and the customer name,
 * and enables submit. Any other status, or an empty body, shows a red cross with the invalid-ID
 * message and disables submit. The progress bar is hidden on every outcome.
 */
package `in`.zennobex.android.activity

import `in`.zennobex.android.R
import `in`.zennobex.android.api.response.VerifyUPIIDResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.util.DialogUtil
import retrofit2.Response

class UpiVerifyCallback(private val activity: CreditTransferActivity) :
    HSRetrofitCallback<VerifyUPIIDResponse>() {

    override fun onFailure(throwable: Throwable) {
        val binding = activity.binding
        ViewUtils.hide(binding.progressBar)
        DialogUtil.showSingleButtonDialogForResult(
            activity,
            activity.getString(R.string.something_went_wrong),
            null
        )
        // The activity is finished straight after the error dialog is requested, so a network
        // failure ends the transfer screen.
        activity.finish()
    }

    override fun onResponse(response: Response<VerifyUPIIDResponse>?) {
        val binding = activity.binding
        ViewUtils.hide(binding.progressBar)
        // A null response or a non-2xx status only hides the progress bar, leaving the icon, texts
        // and submit button in their previous state.
        if (response != null && response.isSuccessful) {
            if (response.body() != null && "Valid".equals(
                    response.body()!!.status,
                    ignoreCase = true
                )
            ) {
                ViewUtils.show(binding.countText)

                binding.iconImage.setImageResource(R.drawable.ic_check_circle_upi)
                ViewUtils.show(binding.iconImage)

                binding.footerText.setTextColor(activity.resources.getColor(R.color.green))
                binding.footerText.setText(activity.getString(R.string.verified_upi))

                binding.countText.setTextColor(activity.resources.getColor(R.color.greyish))
                // countText is reused to show the customer name in grey; it stays empty if
                // details or name are null.
                binding.countText.text = response.body()?.details?.customerName

                binding.submitButton.setEnabled(true)
            } else {
                // The verify text is hidden only here and never shown again in this class, so a later
                // valid result keeps it hidden unless another caller restores it.
                ViewUtils.hide(binding.footerText)

                ViewUtils.show(binding.countText)

                binding.iconImage.setImageResource(R.drawable.ic_cancel_upi)
                ViewUtils.show(binding.iconImage)

                binding.countText.setTextColor(activity.resources.getColor(R.color.error_red))
                binding.countText.setText(activity.getString(R.string.invalid_upi_id))

                // Within this class, only a valid status enables submit again.
                binding.submitButton.setEnabled(false)
            }
        }
    }
}
