/*
 * Shows messages from the address listing view model. A DisplayMessage event appears as a toast
 * when isToast is true, or otherwise as a single-button dialog with a null result callback. Every
 * other UiEvent type is ignored.
 */
package `in`.zennobex.android.activity.customerinfo

import `in`.zennobex.android.components.util.AppUtils
import `in`.zennobex.android.util.DialogUtil
import `in`.zennobex.android.viewmodel.customerinfo.AddressListingViewModel
import kotlinx.coroutines.flow.FlowCollector

class MessageEventHandler(private val activity: AddressListingActivity) : FlowCollector<AddressListingViewModel.UiEvent> {

    override suspend fun emit(value: AddressListingViewModel.UiEvent) {
        if (value is AddressListingViewModel.UiEvent.DisplayMessage) {
            if (value.isToast) AppUtils.showToast(activity, value.message)
            else DialogUtil.showSingleButtonDialogForResult(activity, value.message, null)
        }
    }
}
