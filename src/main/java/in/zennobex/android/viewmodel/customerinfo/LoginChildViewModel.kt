/*
 * Drives an OTP login screen by checking a mobile number or email, then requesting an OTP and
 * publishing the outcome. sendOTP runs validateInput first, sets a loading state, calls one of two
 * use cases in viewModelScope, and writes the result to loginResponse before clearing loading.
 * Each step replaces uiState with a whole new LoginUiState, so a later update drops an earlier
 * error message. sendOTP puts the current otpReason into the request, so initOtpReason has to run
 * first or an empty reason is sent.
 */
package `in`.zennobex.android.viewmodel.customerinfo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.R
import `in`.zennobex.android.api.response.LoginResponse
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.usecase.AccountMobileUseCase
import `in`.zennobex.android.domain.usecase.SendOTPUseCase
import `in`.zennobex.android.domain.usecase.UriPathOtpUseCase
import `in`.zennobex.android.domain.usecase.ValidateEmailUseCase
import `in`.zennobex.android.domain.usecase.ValidateMobileUseCase
import `in`.zennobex.android.hscheckout.util.updateState
import `in`.zennobex.android.model.customerinfo.LoginUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class LoginChildViewModel internal constructor(
    application: Application,
    private val sendOTPUseCase: SendOTPUseCase,
    private val uriPathOtpUseCase: UriPathOtpUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val validateMobileUseCase: ValidateMobileUseCase,
    internal val accountMobileUseCase: AccountMobileUseCase
) : AndroidViewModel(application) {

    /**
     * Null until the first request finishes; after that exactly one side is set, the response on
     * success or the user message on error.
     */
    private val _loginResponse = MutableStateFlow<Pair<LoginResponse?, String?>?>(null)
    val loginResponse: StateFlow<Pair<LoginResponse?, String?>?> = _loginResponse

    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState

    sealed class LoginUiEvent {
        data class DisplayMessage(val message: String?) : LoginUiEvent()
    }

    /**
     * A channel delivers each event to a single collector, so a message is shown once rather than
     * replayed like the state flows.
     */
    private val _uiEvents = Channel<LoginUiEvent>()
    val uiEvents = _uiEvents.receiveAsFlow()

    // The names the split-off step getAccountMobileCoroutine uses.
    internal val mutableUiState get() = _uiState
    internal val uiEventsChannel get() = _uiEvents

    val errorDrawable = R.drawable.ic_error

    var otpReason = ""

    var sendOtpPathUri: String? = null
    var prefilledTimeStamp: Long? = null

    fun initOtpReason(otpReason: String?) {
        // Only the first call takes effect, and a null or empty argument becomes SIGN_IN; for
        // example, initOtpReason(null) followed by initOtpReason("X") leaves SIGN_IN.
        if (this.otpReason.isEmpty()) {
            this@LoginChildViewModel.otpReason =
                if (otpReason.isNullOrEmpty()) "SIGN_IN" else otpReason
        }
    }

    fun resetUiState() {
        _uiState.updateState(viewModelScope) { LoginUiState() }
    }

    fun sendOTP(loginId: String?, loginMethod: String, uriPath: String?) {
        // A failed check has already put its error message into uiState, so no request is made.
        if (!validateInput(loginId, loginMethod)) return
        _uiState.updateState(viewModelScope) {
            LoginUiState(loading = true)
        }
        val paramsMap = mutableMapOf(
            "loginId" to loginId.toString(),
            "otpReason" to otpReason
        )
        viewModelScope.launch {
            // A null or empty uriPath uses the default OTP use case; otherwise the path goes to
            // the path-based use case with the same parameters.
            val response = if (uriPath.isNullOrEmpty()) {
                sendOTPUseCase(paramsMap)
            } else {
                uriPathOtpUseCase(uriPath, paramsMap)
            }
            when (response) {
                is UiResult.Success -> {
                    _loginResponse.updateState(viewModelScope) {
                        Pair(response.data, null)
                    }
                }
                is UiResult.Error -> {
                    _loginResponse.updateState(viewModelScope) {
                        Pair(null, response.userMessage)
                    }
                }
            }
            // Runs after both outcomes and replaces the state, so loading ends with no error
            // message set.
            _uiState.updateState(viewModelScope) {
                LoginUiState(loading = false)
            }
        }
    }

    fun setLoading(loading: Boolean) {
        _uiState.updateState(viewModelScope) {
            LoginUiState(loading = loading)
        }
    }

    fun validateInput(value: String?, type: String): Boolean {
        // Pairs the check result with the message resource to show if it fails; an unknown type
        // fails with no message.
        val isValid: Pair<Boolean, Int?> = when (type) {
            "TYPE_MOBILE" -> {
                Pair(validateMobileUseCase.isValidMobile(value), R.string.mobile_validation_msg)
            }
            "TYPE_EMAIL" -> {
                Pair(validateEmailUseCase.isValidEmail(value), R.string.email_validation_msg)
            }
            else
            -> {
                Pair(false, null)
            }
        }
        // Only failures touch uiState; a valid input leaves the current state, such as loading,
        // unchanged.
        if (!isValid.first)
            _uiState.updateState(viewModelScope) {
                LoginUiState(errorMessage = isValid.second)
            }
        return isValid.first
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
