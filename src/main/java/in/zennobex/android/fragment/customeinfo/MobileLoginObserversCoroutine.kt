/*
 * Routes a login fragment's flow updates into its UI. setObservers starts two concurrent
 * collectors in the caller's scope: login result pairs become either an error message sent to the
 * parent or a success handoff plus a message bar, and child display-message events are forwarded
 * to the parent.
 */
package `in`.zennobex.android.fragment.customeinfo

import `in`.zennobex.android.api.response.ActionResponse
import `in`.zennobex.android.api.response.LoginResponse
import `in`.zennobex.android.domain.response.base.MessageBarData
import `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel
import `in`.zennobex.android.viewmodel.customerinfo.LoginChildViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.reflect.Type

class MobileLoginObserversCoroutine(private val fragment: MobileLoginFragment) {

    /**
     * Being a CoroutineScope extension, it needs a scope receiver; both launches belong to that
     * scope and stop when it is cancelled.
     */
    fun CoroutineScope.setObservers() {
        // Collect login results as Pair<response, error message>
        launch {
            fragment.viewModel.loginResponse.collect { pair ->
                if (pair == null) return@collect

                // With no response, the second element holds the error text.
                if (pair.first == null) {
                    // Error case: display error message
                    fragment.parentViewModel.sendEvent(LoginViewModel.LoginUiEvent.DisplayMessageEvent(pair.second as String))
                } else {
                    val response: ActionResponse? = pair.first as LoginResponse?
                    if ("success".equals(response?.action, ignoreCase = true)) {
                        (pair.first as LoginResponse?)?.let { fragment.handleLoginSuccess(it) }
                    }

                    val messageBar = fragment.binding.messageBar
                    // Convert the API message bar into the model the view expects
                    val gson = Gson()
                    // Round-trips through JSON to map the API message bar onto MessageBarData by
                    // field name.
                    val json = gson.toJson((pair.first as LoginResponse?)?.messageBar)
                    val type: Type = object : TypeToken<MessageBarData>() {}.type
                    messageBar.showResponse(gson.fromJson<MessageBarData>(json, type), MessageBarCallback(fragment))
                }
            }
        }

        // Collect LoginChildViewModel UI events for display messages only
        launch {
            fragment.viewModel.uiEvents.collect { event ->
                if (event is LoginChildViewModel.LoginUiEvent.DisplayMessage) {
                    fragment.parentViewModel.sendEvent(LoginViewModel.LoginUiEvent.DisplayMessageEvent(event.message))
                }
            }
        }
    }
}
