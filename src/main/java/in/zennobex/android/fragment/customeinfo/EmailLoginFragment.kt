/*
 * Email entry screen of a login flow that binds a per-fragment LoginChildViewModel to the layout
 * and reads shared values, such as the OTP reason, analytics origin and redirect message, from an
 * activity-scoped LoginViewModel. Continue and resend both ask the child view model to send an OTP
 * for the typed email, while help and back are forwarded to the parent. On each resume, a fresh
 * and valid prefilled email from the parent may be written into the input. openOtpVerification
 * logs the OTP event, then starts the verification activity, whose result goes to
 * ActivityResultDispatcher.
 */
package `in`.zennobex.android.fragment.customeinfo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import `in`.zennobex.android.activity.OTPVerificationActivity
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.api.response.LoginResponse
import `in`.zennobex.android.common.helper.addTextChangedCallback
import `in`.zennobex.android.common.helper.showKeyboard
import `in`.zennobex.android.common.util.FieldPatterns
import `in`.zennobex.android.domain.usecase.ValidateEmailUseCase
import `in`.zennobex.android.components.messagebar.MessageBarNew
import `in`.zennobex.android.databinding.EmailLoginBinding
import `in`.zennobex.android.fragment.ActivityResultDispatcher
import `in`.zennobex.android.viewmodel.customerinfo.LoginChildViewModel
import `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EmailLoginFragment : CustomInfoHiltFragment() {
    lateinit var binding: EmailLoginBinding
    val viewModel : LoginChildViewModel by viewModels()
    val parentViewModel : LoginViewModel by activityViewModels()

    /**
     * Registered when the fragment is constructed, since the Activity Result API requires
     * registration before the fragment starts; every result from the verification activity goes to
     * a new ActivityResultDispatcher built with this fragment and 1.
     */
    private val otpVerificationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback<ActivityResult> { result -> ActivityResultDispatcher(this, 1).onActivityResult(result) }
    )

    /**
     * Read from the view on each access, so it reflects the current text and needs binding to be
     * initialized first.
     */
    val emailInput : String
    get() = binding.input.text.toString()

    /**
     * Logs the OTP-sent event with the parent's origin fields before launching verification; the
     * OTP length and timer come from the login response.
     */
    fun openOtpVerification(response: LoginResponse) {
        AnalyticsHelper.trackOtpSent(
            parentViewModel.fromScreen,
            parentViewModel.fromLocation,
            AUTHENTICATION_TYPE,
            viewModel.otpReason,
            null,
            emailInput
        )

        OTPVerificationActivity.launchVerification(
            requireContext(),
            otpVerificationLauncher,
            emailInput,
            viewModel.otpReason,
            response.otpLength,
            response.timer
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EmailLoginBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Lets the layout's bound observable data follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }


    override fun onResume() {
        lifecycleScope.launch {
            // A prefilled id is applied only when it is non-empty and a valid email; the
            // timestamp is stored first so the next resume can judge freshness against it.
            val prefilledId = parentViewModel.getPrefilledLoginIdIfFresh(viewModel.prefilledTimeStamp)
            if (!prefilledId.isNullOrEmpty() && ValidateEmailUseCase().isValidEmail(prefilledId)) {
                viewModel.prefilledTimeStamp = System.currentTimeMillis()
                binding.input.setText(prefilledId)
            }
        }
        super.onResume()
        // Requests the keyboard for the email field on every resume, not only on first display.
        binding.input.showKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copies the parent's OTP reason into the child before observers start and before any send
        // can use viewModel.otpReason.
        viewModel.initOtpReason(parentViewModel.otpReason)
        lifecycleScope.launch {
            setObserversCoroutine(this@EmailLoginFragment)
        }
        AnalyticsHelper.trackLoginViewed(
            parentViewModel.fromScreen,
            parentViewModel.fromLocation,
            VALIDATION_TYPE,
            parentViewModel.fromValidationType,
            AUTHENTICATION_TYPE,
            parentViewModel.fromRedirect
        )

        // Continue and resend issue the identical request with the current input.
        binding.continueButton.setOnClickListener {
            viewModel.sendOTP(emailInput, "TYPE_EMAIL", null)
        }

        binding.resendButton.setOnClickListener {
            viewModel.sendOTP(emailInput, "TYPE_EMAIL", null)
        }

        binding.helpButton.setOnClickListener {
            parentViewModel.somethingNotWorkingEvent()
        }

        binding.backButton.setOnClickListener {
            parentViewModel.onBackEvent()
        }

        // Any edit of the email text resets the child's UI state through ClearUiStateReference.
        binding.input.addTextChangedCallback(ClearUiStateReference(viewModel))

        val message = parentViewModel.redirectMessage
        // A null or empty redirect message hides the bar instead of showing a blank info card.
        if (!message.isNullOrEmpty()) {
            binding.messageBar.setCardType(MessageBarNew.CardType.INFO)
            binding.messageBar.setMessage(parentViewModel.redirectMessage.toString())
            binding.messageBar.visibility = View.VISIBLE
        } else {
            binding.messageBar.visibility = View.GONE
        }
    }

    /**
     * Analytics labels passed as the authentication and validation type fields.
     */
    companion object{
        private const val AUTHENTICATION_TYPE = "Email"
        private const val VALIDATION_TYPE = "OTP"
    }
}
