/*
 * Turns each login result emitted by a flow into UI work on a RegisterFragment. A failure becomes
 * a DisplayMessageEvent on the parent LoginViewModel. A response may trigger OTP handling and
 * always feeds the fragment's message bar, with an OnErrorResponseHandler for the same fragment as
 * its error callback.
 */
package `in`.zennobex.android.fragment.customeinfo

import com.google.gson.Gson
import `in`.zennobex.android.api.response.LoginResponse
import `in`.zennobex.android.domain.response.base.MessageBar2
import `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel
import kotlinx.coroutines.flow.FlowCollector

class RegisterResultCollector(
    private val fragment: RegisterFragment
) : FlowCollector<Pair<LoginResponse?, String?>?> {
    /**
     * A null messageBar serialises to the JSON literal null, which Gson reads back as null, so
     * showResponse can receive null.
     */
    override suspend fun emit(value: Pair<LoginResponse?, String?>?) {
        // A null emission carries no result and is ignored.
        val result = value ?: return
        // A missing response means the call failed, and the second element holds the message to
        // display instead.
        if (result.first == null) {
            // result.second may itself be null; it goes into the event unchanged.
            fragment.parentViewModel.sendEvent(
                LoginViewModel.LoginUiEvent.DisplayMessageEvent(
                    result.second
                )
            )
        } else {
            // OTP handling runs only for a "success" action, compared case-insensitively, yet the
            // message bar is still shown for every non-null response.
            if ("success".equals(result.first?.action, true)) {
                // The outer check already makes the response non-null, so let always runs
                // onOtpRequested here.
                result.first?.let { response -> fragment.onOtpRequested(response) }
            }
            // The API message bar is converted to the domain model through a JSON round trip.
            fragment.binding.messageBar.showResponse(
                Gson().let { gson ->
                    gson.fromJson<MessageBar2>(
                        gson.toJson(result.first?.messageBar),
                        RegisterMessageBarTypeToken().type
                    )
                }, OnErrorResponseHandler(fragment)
            )
        }
    }
}
