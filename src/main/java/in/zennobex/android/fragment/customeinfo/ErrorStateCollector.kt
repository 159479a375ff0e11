/*
 * Relays message events from the fragment's child view model to its parent view model, so the
 * parent, not this fragment, handles showing them.
 */
package `in`.zennobex.android.fragment.customeinfo

import `in`.zennobex.android.viewmodel.customerinfo.LoginChildViewModel
import `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorStateCollector(private val fragment: EmailLoginFragment) :
    FlowCollector<LoginChildViewModel.LoginUiEvent?> {
    override suspend fun emit(value: LoginChildViewModel.LoginUiEvent?) {
        // Null values and any other event type fall through and are ignored.
        if (value is LoginChildViewModel.LoginUiEvent.DisplayMessage) {
            fragment.parentViewModel.sendEvent(
                LoginViewModel.LoginUiEvent.DisplayMessageEvent(
                    value.message
                )
            )
        }
    }

}
