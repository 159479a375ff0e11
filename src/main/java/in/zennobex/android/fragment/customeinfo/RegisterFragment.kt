/*
 * Runs the sign-up screen, binding the fragment-scoped RegisterViewModel to the layout and sharing
 * navigation, events and analytics sources with the activity-scoped LoginViewModel. On resume, a
 * fresh prefilled login id is routed into the email or the mobile field. Editing a field clears
 * only that field's error, and submit sends the name, the raw email and the whitespace-stripped
 * mobile to register. onOtpRequested shows any pop-up message, logs analytics and opens OTP
 * verification; an OK result becomes a success event on the parent. binding is assigned in
 * onCreateView, so every later callback depends on that having run.
 */
package `in`.zennobex.android.fragment.customeinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.OTPVerificationActivity
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.api.response.LoginResponse
import `in`.zennobex.android.common.helper.addTextChangedCallback
import `in`.zennobex.android.domain.usecase.ValidateEmailUseCase
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.databinding.BaseRegisterBinding
import `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel
import `in`.zennobex.android.viewmodel.customerinfo.RegisterViewModel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegisterFragment : CustomInfoListHiltFragment() {

    val viewModel: RegisterViewModel by viewModels()
    /**
     * Shared with the host activity, so routing and success events reach whatever else observes
     * it.
     */
    val parentViewModel: LoginViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseRegisterBinding

    /**
     * Registered at construction because result launchers must exist before the fragment reaches
     * STARTED; a verified OTP has created the account and signed it in, which the success event
     * saves.
     */
    private val otpVerificationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The safe cast yields null when the extra is missing or has another type, so the
                // event may carry a null response.
                parentViewModel.sendEvent(
                    LoginViewModel.LoginUiEvent.SuccessEvent(
                        result.data?.getSerializableExtra("VERIFICATION_DATA") as? LoginResponse,
                        AUTHENTICATION_TYPE,
                        true,
                        true,
                        VALIDATION_TYPE
                    )
                )
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BaseRegisterBinding.inflate(inflater, container, false).apply {
        this.setViewModel(this@RegisterFragment.viewModel)
        // The view's lifecycle, not the fragment's, keeps bound observers from outliving a
        // destroyed view.
        this.setLifecycleOwner(viewLifecycleOwner)
        binding = this
    }.root

    override fun onResume() {
        lifecycleScope.launch {
            // The stored timestamp goes in, and after any non-empty result it is replaced with the
            // current time, so the next resume passes a newer value.
            val prefilledLogin = parentViewModel.getPrefilledLoginIdIfFresh(viewModel.prefilledTimeStamp)
            if (prefilledLogin.isNullOrEmpty().not()) {
                viewModel.prefilledTimeStamp = System.currentTimeMillis()
                val isPrefill = prefilledLogin?.let {
                    ValidateEmailUseCase().isValidEmail(it)
                } ?: false
                if (isPrefill) {
                    binding.email.setText(prefilledLogin)
                } else {
                    binding.mobile.setText(prefilledLogin)
                }
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including a return from the back stack.
        AnalyticsHelper.trackJoinViewed(
            parentViewModel.fromScreen,
            parentViewModel.fromLocation,
            parentViewModel.fromValidationType,
            parentViewModel.fromRedirect
        )

        // A close icon when sign-up was the first screen shown, otherwise a back arrow.
        if (parentViewModel.initialScreen == "SIGN_UP") {
            binding.closeButton.setImageResource(R.drawable.ic_close)
        } else {
            binding.closeButton.setImageResource(R.drawable.ic_backward)
        }
        // Posting defers focus until the view is attached and laid out.
        binding.fullName.post {
            requestFullNameFocus()
        }

        binding.closeButton.setOnClickListener {
            parentViewModel.performBackAction(
                from = "SIGN_UP",
                to = null
            )
        }
        binding.submitButton.setOnClickListener {
            onSubmitClicked()
        }
        binding.loginLink.setOnClickListener {
            // 点击登录链接，调整路由
            parentViewModel.switchFromTo(
                "SIGN_UP",
                LoginViewModel.LOGIN,
                true
            )
        }
        // Each field's listener copies the current state and clears only its own error.
        binding.fullName.addTextChangedCallback {
            viewModel.updateUiState(viewModel.uiState.value.copy(nameError = null))

        }
        binding.email.addTextChangedCallback {
            viewModel.updateUiState(viewModel.uiState.value.copy(emailError = null))

        }
        binding.mobile.addTextChangedCallback {
            viewModel.updateUiState(viewModel.uiState.value.copy(mobileError = null))

        }
        // The formatter may insert spaces as the user types, which getSanitizedMobile removes
        // before the number is used.
        binding.mobile.addTextChangedListener(PhoneNumberFormattingTextWatcher("IN"))

        lifecycleScope.launch {
            setObserver()
        }
    }

    private fun requestFullNameFocus() {
        binding.fullName.requestFocus()
    }

    private fun onSubmitClicked() {
        // With this flag set, registration waits for the parent's callback: loading shows first,
        // register runs on success and loading is cleared on failure.
        if (parentViewModel.logoutUserForPRR) {
            parentViewModel.observeUiEvents { isSuccess ->
                viewModel.setLoading(true)
                if (isSuccess) {
                    viewModel.register(
                        binding.fullName.text.toString(),
                        binding.email.text.toString(),
                        getSanitizedMobile()
                    )
                } else {
                    viewModel.setLoading(false)
                }
            }
        } else {
            // Without the flag, registration starts at once with the same three values.
            viewModel.register(
                binding.fullName.text.toString(),
                binding.email.text.toString(),
                getSanitizedMobile()
            )
        }
    }

    fun onOtpRequested(response: LoginResponse) {
        if (response.popUpMessage.isNullOrEmpty().not()) {
            if (TextUtils.isEmpty(response.popUpMessage).not()) {
                // Shown only when the pop-up message is non-empty.
                ToastUtils.showSnackbarIfAllowed(requireContext(), 1, response.popUpMessage)
            }
        }

        // The mobile is logged sanitized while the email is sent as typed.
        AnalyticsHelper.trackOtpSent(
            parentViewModel.fromScreen,
            parentViewModel.fromLocation,
            AUTHENTICATION_TYPE,
            "SIGN_UP",
            getSanitizedMobile(),
            binding.email.text.toString()
        )
        // The OTP screen's result returns through otpVerificationLauncher, which forwards only an
        // OK result.
        OTPVerificationActivity.launchVerification(
            requireContext(),
            otpVerificationLauncher,
            getSanitizedMobile(),
            "SIGN_UP",
            response.otpLength,
            response.timer
        )
    }

    fun getSanitizedMobile(): String {
        // Example: "98765 43210" becomes "9876543210"; only whitespace is dropped, so other
        // separators stay.
        return binding.mobile.text.toString().filterNot { it.isWhitespace() }
    }

    companion object {
        /**
         * Fills the validation type of the success event.
         */
        private const val VALIDATION_TYPE = "OTP"
        /**
         * Used for both the success event and the OTP-sent analytics.
         */
        private const val AUTHENTICATION_TYPE = "Mobile"
    }
}
