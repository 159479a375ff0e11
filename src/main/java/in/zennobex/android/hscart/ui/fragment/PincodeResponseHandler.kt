/*
 * Handles a pincode selection result. A successful response reloads the cart, and any non-empty
 * pop-up message is shown as a snackbar whether or not the call succeeded.
 */
package `in`.zennobex.android.hscart.ui.fragment

import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.domain.response.base.BaseResponse

class PincodeResponseHandler(
    private val fragment: CartFragment
) : (BaseResponse) -> Unit {
    override fun invoke(actionResponse: BaseResponse) {
        if (actionResponse.isSuccessful()) {
            fragment.viewModel.reloadCart("Pincode selection")
        }

        if (!actionResponse.popUpMessage.isNullOrEmpty()) {
            ToastUtils.showSnackbar(fragment.context, 2, actionResponse.popUpMessage)
        }
    }

}
