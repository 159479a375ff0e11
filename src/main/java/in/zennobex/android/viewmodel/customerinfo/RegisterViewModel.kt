/*
 * Drives a sign-up screen. register checks the name, email and mobile through the three validation
 * use cases and writes an error string resource for each field into uiState. Only when all three
 * pass does it send an OTP sign-up request through RegisterUseCase inside viewModelScope. The
 * outcome lands in registerResponse as a pair, while uiState carries the loading flag around the
 * call. Every change goes through updateState with a lambda that builds a fresh RegisterUIState,
 * so any field not passed takes its constructor default.
 */
package `in`.zennobex.android.viewmodel.customerinfo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.R
import `in`.zennobex.android.api.response.LoginResponse
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.usecase.ValidateEmailUseCase
import `in`.zennobex.android.domain.usecase.RegisterUseCase
import `in`.zennobex.android.domain.usecase.ValidateBasicUseCase
import `in`.zennobex.android.domain.usecase.ValidateMobileUseCase
import `in`.zennobex.android.hscheckout.util.updateState
import `in`.zennobex.android.model.customerinfo.RegisterUIState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RegisterViewModel(
    application: Application,
    private val registerUseCase: RegisterUseCase,
    private val validateBasicUseCase: ValidateBasicUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val validateMobileUseCase: ValidateMobileUseCase,
) : AndroidViewModel(application) {
    var prefilledTimeStamp: Long? = null

    // -----------------------------
    // OTP REQUEST STATE
    // -----------------------------
    private val _registerResponse = MutableStateFlow<Pair<LoginResponse?, String?>?>(null)
    /**
     * Stays null until the first request finishes. After that, first holds the response on success
     * and second holds the user message on error; the code never sets both.
     */
    val registerResponse: StateFlow<Pair<LoginResponse?, String?>?> = _registerResponse

    // -----------------------------
    // SIGN-UP UI STATE (VALIDATION etc.)
    // -----------------------------
    private val _uiState = MutableStateFlow(RegisterUIState())
    val uiState: StateFlow<RegisterUIState> = _uiState


    val errorDrawableRes = R.drawable.ic_error
    fun updateUiState(state: RegisterUIState) {
        updateState(_uiState, viewModelScope, { state })
    }

    /**
     * Only loading is set on the new state, so any field errors shown earlier fall back to their
     * defaults.
     */
    fun setLoading(isLoading: Boolean) {
        updateState(_uiState, viewModelScope, {
            RegisterUIState(loading = isLoading)
        })
    }

    fun register(name: String?, email: String?, mobile: String?) {
        var nameError: Int? = null
        var emailError: Int? = null
        var phoneError: Int? = null
        if (!validateBasicUseCase.isNotEmpty(name)) {
            nameError = R.string.name_validation_msg
        }
        if (!validateEmailUseCase.isValidEmail(email)) {
            emailError = R.string.email_validation_msg
        }
        if (!validateMobileUseCase.isValidMobile(mobile)) {
            phoneError = R.string.mobile_validation_msg
        }
        // All three checks run before this update, so every invalid field is reported at once. For
        // example, an empty name and a bad email give two errors and a null mobileError.
        updateState(_uiState, viewModelScope, {
            RegisterUIState(
                nameError = nameError, emailError = emailError, mobileError = phoneError
            )
        })
        if (nameError != null || emailError != null || phoneError != null) {
            return
        }

        updateState(_uiState, viewModelScope, {
            RegisterUIState(loading = true)
        })

        // otpReason is fixed to SIGN_UP for every request sent from this method.
        val params = mapOf(
            "name" to name.toString(),
            "email" to email.toString(),
            "phoneNo" to mobile.toString(),
            "otpReason" to "SIGN_UP"
        )

        // The request runs asynchronously, so register returns before the response arrives;
        // callers must observe registerResponse for the result.
        viewModelScope.launch {
            val resp = registerUseCase.invoke(params)
            when (resp) {
                is UiResult.Success -> {
                    updateState(_registerResponse, viewModelScope, {
                        Pair(resp.data, null)
                    })

                }

                is UiResult.Error -> {
                    updateState(_registerResponse, viewModelScope, {
                        Pair(null, resp.userMessage)
                    })
                }

                else -> {

                }
            }
            // stop loading
            updateState(_uiState, viewModelScope, {
                // Reached after every branch, including results that are neither Success nor
                // Error. Loading is therefore cleared even when registerResponse is left
                // unchanged.
                RegisterUIState(loading = false)
            })
        }

    }
}
