package `in`.zennobex.android.fragment.customeinfo

import `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel
import `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only DisplayMessage events are passed on to the parent; nulls and every other event type are
 * dropped.
 */
internal class ErrorStateCollector(private val fragment: EmailLoginFragment) :
    FlowCollector<LoginViewModel.LoginUiEvent?> {
    override suspend fun emit(value: LoginViewModel.LoginUiEvent?) {
        if (value is LoginViewModel.LoginUiEvent.DisplayMessage) {
            fragment.parentViewModel.sendEvent(
                LoginViewModel2.LoginUiEvent.DisplayMessageEvent(
                    value.message
                )
            )
        }
    }

}
