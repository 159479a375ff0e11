package `in`.zennobex.android.fragment.customeinfo

import `in`.zennobex.android.domain.response.base.MessageBar2
import `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel

/**
 * Handles the message bar callback by processing the deeplink event.
 * 
 * @param fragment The fragment instance to access the LoginViewModel and related methods.
 */
class MessageBarCallback(private val fragment: MobileLoginFragment) : (String?, MessageBar2) -> Unit {

    /**
     * Only the confirmed id is forwarded as a deeplink event. The message bar data is not used.
     */
    override operator fun invoke(confirmedId: String?, messageBar: MessageBar2) {
        fragment.parentViewModel.sendEvent(LoginViewModel.LoginUiEvent.ProcessDeeplinkEvent(confirmedId))
    }
}
