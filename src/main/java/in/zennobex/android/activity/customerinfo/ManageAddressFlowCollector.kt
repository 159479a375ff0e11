/*
 * Turns manage-address UI events into feedback on the screen. Display messages become toasts only
 * when they are flagged as toasts. Message bar events are converted to MessageBar2 through a JSON
 * round trip and bound to the activity's message bar.
 */
package `in`.zennobex.android.activity.customerinfo

import com.google.gson.Gson
import `in`.zennobex.android.components.messagebar.MessageBarNew
import `in`.zennobex.android.components.util.AppUtils
import `in`.zennobex.android.domain.response.base.MessageBar2
import `in`.zennobex.android.viewmodel.customerinfo.ManageAddressViewModel
import kotlinx.coroutines.flow.FlowCollector

class ManageAddressFlowCollector(
    private val activity: ManageAddressActivity
): FlowCollector<ManageAddressViewModel.UiEvent> {
    override suspend fun emit(value: ManageAddressViewModel.UiEvent) {
        when (value) {
            is ManageAddressViewModel.UiEvent.DisplayMessage -> {
                // Non-toast DisplayMessage events produce no output here.
                if (value.isToast) {
                    AppUtils.showToast(activity, value.message)
                }
            }
            is ManageAddressViewModel.UiEvent.MessageBarEvent -> {
                val binding = ManageAddressActivity.getBinding(activity)
                val bar = value.messageBar
                // A null bar skips the conversion and is bound as null.
                val messageBar = if (bar == null) null else Gson().let { gson ->
                    gson.fromJson<MessageBar2>(gson.toJson(bar), MessageBarErrorToken().type)
                }
                MessageBarNew.bindResponse(binding.messageBar, messageBar)
            }
        }
    }
}
