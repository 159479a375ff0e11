/*
 * Function object that ignores its message bar argument and forwards the link to the parent view
 * model as a deeplink processing event.
 */
package `in`.zennobex.android.fragment.customeinfo

import `in`.zennobex.android.domain.response.base.MessageBar2
import `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel

class EmailUpdateCallback(private val fragment: EmailLoginFragment):(String?, MessageBar2)->Unit {
    override fun invoke(link: String?, messageBar: MessageBar2) {
        fragment.parentViewModel.sendEvent(
            LoginViewModel.LoginUiEvent.ProcessDeeplinkEvent(link)
        )
    }

}
