/*
 * Looks up an account by its mobile identifier and then either starts an OTP send or clears
 * loading and reports a message. The UI state is first set to loading through ShowLoadingState,
 * and then the use case runs on the IO dispatcher. If the response succeeds, the code may enqueue
 * CustomerInfoWorker, stores otpReason and sendOtpPathUri on the view model, and calls sendOTP. If
 * the response fails or the call errors, the state is reset with HideLoadingOnFailure or
 * HideLoadingOnError, and a DisplayMessage event goes to uiEventsChannel.
 */
package `in`.zennobex.android.viewmodel.customerinfo

import android.app.Application
import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.api.response.AccountMobileResponse
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.hscheckout.util.updateState
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.service.applaunch.CustomerInfoWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.getAccountMobileCoroutine(
    loginViewModel: LoginChildViewModel,
    identifier: String,
    otpTypeRequest: String
) {
    // Loading is set before the suspending call, so the UI shows progress for the whole IO wait.
    loginViewModel.mutableUiState.updateState(this, ShowLoadingState)

    // The function suspends here until the use case returns, then resumes on the caller's
    // dispatcher.
    val aamResponse = withContext(Dispatchers.IO) {
        val requestMap = mutableMapOf("accountMobile" to identifier)
        loginViewModel.accountMobileUseCase(requestMap)
    }
    when (aamResponse) {
        is UiResult.Success -> {
            val accountMobile: AccountMobileResponse? = aamResponse.data
            // A Success with null data, or one where isSuccessful() is false, takes the failure
            // branch below.
            if (accountMobile != null && accountMobile.isSuccessful()) {
                val userStatus = UserStatus.getInstance()
                // The worker is enqueued only when UserStatus reports the user is not logged in.
                if (!userStatus.loginStatus) {
                    val application: Application = loginViewModel.getApplication()
                    CustomerInfoWorker.enqueue(application, false)
                }
                // With no otpReason in the response, "SIGN_IN" is used; pathUri is stored first
                // because sendOTP is passed the field.
                loginViewModel.otpReason = aamResponse.data?.otpReason ?: "SIGN_IN"
                loginViewModel.sendOtpPathUri = aamResponse.data?.pathUri
                loginViewModel.sendOTP(identifier, otpTypeRequest, loginViewModel.sendOtpPathUri)
            } else {
                loginViewModel.mutableUiState.updateState(
                    loginViewModel.viewModelScope,
                    HideLoadingOnFailure
                )
                val event = LoginChildViewModel.LoginUiEvent.DisplayMessage(aamResponse.message)
                // The send is launched in viewModelScope, so this function does not wait on the
                // channel.
                loginViewModel.viewModelScope.launch {
                    loginViewModel.uiEventsChannel.send(event)
                }
            }
        }

        is UiResult.Error -> {
            loginViewModel.mutableUiState.updateState(
                loginViewModel.viewModelScope,
                HideLoadingOnError
            )
            // This branch shows userMessage, while the failure branch shows the response's
            // message.
            val event = LoginChildViewModel.LoginUiEvent.DisplayMessage(aamResponse.userMessage)
            loginViewModel.viewModelScope.launch {
                loginViewModel.uiEventsChannel.send(event)
            }
        }

        else -> {}
    }
}
