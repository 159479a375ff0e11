/*
 * Backs the OTP screens: it sends a one-time code, verifies it, and verifies an account deletion,
 * each through an injected use case launched in viewModelScope. The caller first sets the public
 * fields (loginId, otpReason, otpValue and optionally sendOtpPathUri) and then calls a method.
 * Each method turns the UiResult into a Pair, holding either the response or the user message, and
 * pushes it into its own StateFlow. The DataFlow properties at the end skip the initial null and
 * map each Pair to a UIState.
 */
package `in`.zennobex.android.viewmodel.customerinfo

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import `in`.zennobex.android.api.response.ActionResponse
import `in`.zennobex.android.api.response.LoginResponse
import `in`.zennobex.android.common.util.UIState
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.usecase.DeleteVerifyUseCase
import `in`.zennobex.android.domain.usecase.SendOTPUseCase
import `in`.zennobex.android.domain.usecase.UriPathOtpUseCase
import `in`.zennobex.android.domain.usecase.VerifyOtpUseCase
import `in`.zennobex.android.hscheckout.util.updateState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class OtpVerificationViewModel(
    application: Application,
    private val sendOTPUseCase: SendOTPUseCase,
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val deleteVerifyUseCase: DeleteVerifyUseCase,
    private val uriPathOtpUseCase: UriPathOtpUseCase,
) : AndroidViewModel(application) {
    var isForMobile: Boolean = false
    var loginId: String? = null
    var sendOtpPathUri: String? = null
    var otpReason: String = ""
    /**
     * Must be assigned before verifyOtp or verifyDeleteAccount is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var otpValue: String
    /**
     * Starts at 30 seconds and is replaced only by a positive timer from a successful send.
     */
    var timerValue: Int = 30

    /**
     * The first value of the Pair is the response on success and the second is the user message on
     * error; the flow stays null until the first result.
     */
    private val _otpResponse = MutableStateFlow<Pair<LoginResponse?, String?>?>(null)
    val otpResponse: StateFlow<Pair<LoginResponse?, String?>?> = _otpResponse

    private val _verifyOtpResponse = MutableStateFlow<Pair<LoginResponse?, String?>?>(null)
    val verifyOtpResponse: StateFlow<Pair<LoginResponse?, String?>?> = _verifyOtpResponse

    fun sendOtp() {
        // A null loginId is sent as the text "null", because toString() is called on the nullable
        // value.
        val paramsForOTP = mapOf(
            "loginId" to loginId.toString(),
            "otpReason" to otpReason
        )
        viewModelScope.launch {
            // Without a path URI the default send-OTP endpoint is used
            val response = if (sendOtpPathUri.isNullOrEmpty()) {
                sendOTPUseCase.invoke(paramsForOTP)
            } else {
                // A non-empty path sends the same parameters through the path-based use case.
                uriPathOtpUseCase.invoke(
                    sendOtpPathUri!!,
                    paramsForOTP
                )
            }

            when (response) {
                is UiResult.Success -> {
                    // For example, a timer of 45 sets timerValue to 45, while a timer of 0 or a
                    // missing timer keeps the previous value.
                    if ((response.data?.timer ?: 0) > 0)
                        timerValue = response.data?.timer ?: 30
                    _otpResponse.updateState(viewModelScope) {
                        Pair(response.data, null)
                    }
                }

                is UiResult.Error -> _otpResponse.updateState(viewModelScope) {
                    Pair(null, response.userMessage)
                }

                else -> {}
            }
        }
    }

    /**
     * The reason is always "DELETE_ACCOUNT" whatever otpReason holds, and the result goes to
     * _verifyDeleteResponse rather than _verifyOtpResponse.
     */
    fun verifyDeleteAccount() {
        val paramsForVerifyOTP = mapOf(
            "loginId" to loginId.toString(),
            "otp" to otpValue,
            "otpReason" to "DELETE_ACCOUNT"
        )
        viewModelScope.launch {
            val response = deleteVerifyUseCase.invoke(paramsForVerifyOTP)
            when (response) {
                is UiResult.Success -> _verifyDeleteResponse.updateState(viewModelScope) {
                    Pair(response.data, null)
                }

                is UiResult.Error -> _verifyDeleteResponse.updateState(viewModelScope) {
                    Pair(null, response.userMessage)
                }

                else -> {}
            }
        }
    }

    /*Verify OTP Api Calling*/
    fun verifyOtp() {
        val paramsForVerifyOTP = mapOf(
            "loginId" to loginId.toString(),
            "otp" to otpValue,
            "otpReason" to otpReason
        )
        viewModelScope.launch {
            val response = verifyOtpUseCase.invoke(paramsForVerifyOTP)
            when (response) {
                is UiResult.Success -> _verifyOtpResponse.updateState(viewModelScope) {
                    Pair(response.data, null)
                }

                is UiResult.Error -> _verifyOtpResponse.updateState(viewModelScope) {
                    Pair(null, response.userMessage)
                }

                else -> {}
            }
        }
    }

    /**
     * This is declared after the methods, but it is initialized while the instance is built, so it
     * exists before any method can launch.
     */
    private val _verifyDeleteResponse = MutableStateFlow<Pair<ActionResponse?, String?>?>(null)
    val verifyDeleteResponse: StateFlow<Pair<ActionResponse?, String?>?> = _verifyDeleteResponse
    /**
     * This is true only when otpReason is exactly the reason that verifyDeleteAccount sends.
     */
    val isDeleteAccount: Boolean
        get() = otpReason == "DELETE_ACCOUNT"

    /**
     * The three results as UI states for the screen: a response is a success, an error message a
     * failure; nothing is sent before the first result.
     */
    val sendOTPDataFlow: Flow<UIState<LoginResponse>> = otpResponse.filterNotNull().map { toUiState(it) }
    val verifyOTPDataFlow: Flow<UIState<LoginResponse>> = verifyOtpResponse.filterNotNull().map { toUiState(it) }
    val verifyDeleteAccountDataFlow: Flow<UIState<ActionResponse>> = verifyDeleteResponse.filterNotNull().map { toUiState(it) }

    /**
     * For example, Pair(response, "msg") gives Success(response), Pair(null, "msg") gives
     * Error("msg"), and Pair(null, null) gives Error("").
     */
    private fun <T> toUiState(result: Pair<T?, String?>): UIState<T> {
        val response = result.first
        return if (response != null) UIState.Success(response) else UIState.Error(result.second ?: "")
    }
}
