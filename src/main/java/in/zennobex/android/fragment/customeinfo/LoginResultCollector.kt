/*
 * Turns each login result pair into UI actions. A null response sends the paired text to the
 * parent view model as a message. A present response may open OTP verification and always updates
 * the message bar.
 */
package `in`.zennobex.android.fragment.customeinfo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.api.response.LoginResponse
import `in`.zennobex.android.domain.response.base.MessageBar2
import `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class LoginResultCollector(private val fragment: EmailLoginFragment) :
    FlowCollector<Pair<LoginResponse?, String?>?> {
    override suspend fun emit(value: Pair<LoginResponse?, String?>?) {
        // Null pairs are ignored.
        if (value == null) return
        if (value.first == null) {
            fragment.parentViewModel.sendEvent(
                LoginViewModel.LoginUiEvent.DisplayMessageEvent(
                    value.second
                )
            )
            // Stops before the message bar code, which needs a response.
            return
        }

        // The match ignores case, so "SUCCESS" also opens OTP verification; other actions skip it
        // but still show the message bar.
        if (value.first?.action.equals("success", ignoreCase = true)) {
            value.first?.let {
                fragment.openOtpVerification(it)
            }
        }
        // The API message bar is converted to the domain model through a JSON round trip.
        fragment.binding.messageBar.showResponse(
            Gson().fromJson(
                Gson().toJson(value.first?.messageBar),
                object : TypeToken<MessageBar2>() {}.type
            ), EmailUpdateCallback(
                fragment
            )
        )
    }


}
