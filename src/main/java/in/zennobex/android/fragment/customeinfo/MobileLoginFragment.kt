/*
 * Collects a mobile number, asks the child view model to send an OTP for it, and reports progress
 * and the final login to the activity-scoped LoginViewModel. onCreateView inflates and binds the
 * layout, and onViewCreated then wires the clicks and starts collecting loginResponse. Each
 * response with a LoginResponse runs onLoginResponse, which opens OTPVerificationActivity through
 * otpVerificationLauncher. A RESULT_OK from that activity becomes a SuccessEvent. Both
 * cleanedInput and onResume read binding, so they depend on onCreateView having run first.
 */
package `in`.zennobex.android.fragment.customeinfo

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.OTPVerificationActivity
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.api.response.LoginResponse
import `in`.zennobex.android.common.helper.SpacedDigitsWatcher
import `in`.zennobex.android.common.helper.addTextChangedCallback
import `in`.zennobex.android.common.util.FieldPatterns
import `in`.zennobex.android.components.messagebar.MessageBarNew
import `in`.zennobex.android.databinding.BaseLoginBinding
import `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel
import `in`.zennobex.android.viewmodel.customerinfo.LoginChildViewModel
import kotlinx.coroutines.launch

class MobileLoginFragment : CustomInfoDetailHiltFragment() {

    /**
     * Set only in onCreateView. Reading it earlier, including through cleanedInput, throws because
     * it is lateinit.
     */
    lateinit var binding: BaseLoginBinding

    val viewModel: LoginChildViewModel by viewModels()
    /**
     * Scoped to the activity, so toggleLoginMethod and the events sent here reach state shared
     * beyond this fragment.
     */
    val parentViewModel: LoginViewModel by activityViewModels()

    /**
     * Registered in a property initializer so it exists before the fragment starts. The as? cast
     * yields null when the extra is missing or of another type, and SuccessEvent is still sent in
     * that case.
     */
    private val otpVerificationLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A verified OTP is a login: the success event saves it and closes the login screen,
            // as on the e-mail page. A cancelled or failed verification leaves the login screen open.
            parentViewModel.sendEvent(
                LoginViewModel.LoginUiEvent.SuccessEvent(
                    result.data?.getSerializableExtra("VERIFICATION_DATA") as? LoginResponse,
                    AUTHENTICATION_TYPE,
                    false,
                    true,
                    VALIDATION_TYPE
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_mobile_login, container, false)
        binding.customerInfo = parentViewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        // The coroutine can finish after super.onResume and after the focus request is posted, so
        // the prefill may arrive once the keyboard is already up.
        lifecycleScope.launch {
            // The prefill is written only when it is non-empty and FieldPatterns.isLongNumber
            // accepts it. The time of that write goes into prefilledTimeStamp and is passed back
            // on the next resume.
            val phoneNo = parentViewModel.getPrefilledLoginIdIfFresh(viewModel.prefilledTimeStamp)
            if (!phoneNo.isNullOrEmpty() && FieldPatterns.isLongNumber(phoneNo)) {
                viewModel.prefilledTimeStamp = System.currentTimeMillis()
                binding.input.setText(phoneNo)
            }
        }
        super.onResume()
        val input = binding.input
        // Focus and the soft keyboard are deferred by 100 ms through the input view's own post
        // queue.
        input.postDelayed(
            {
                input.requestFocus()
                input.context.getSystemService(InputMethodManager::class.java)
                    ?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            },
            100L
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before any click listener is set, so every sendOTP from this fragment happens after
        // the reason is initialised.
        viewModel.initOtpReason(parentViewModel.otpReason)

        lifecycleScope.launch {
            // The collector is tied to the fragment's lifecycleScope rather than the view's
            // lifecycle. A single emission can both launch verification and show a message, and a
            // null emission does nothing.
            viewModel.loginResponse.collect { response ->
                response?.first?.let { onLoginResponse(it) }
                response?.second?.let { parentViewModel.sendEvent(LoginViewModel.LoginUiEvent.DisplayMessageEvent(it)) }
            }
        }

        AnalyticsHelper.trackLoginViewed(
            parentViewModel.fromScreen,
            parentViewModel.fromLocation,
            VALIDATION_TYPE,
            parentViewModel.fromValidationType,
            AUTHENTICATION_TYPE,
            parentViewModel.fromRedirect
        )
        with(binding) {
            // These two views close the activity without setting a result. The title is the send
            // button's label (its card sends the OTP), so it does not close the screen.
            icon.setOnClickListener { requireActivity().finish() }
            phoneText.setOnClickListener { requireActivity().finish() }
            subtitle.setOnClickListener { parentViewModel.toggleLoginMethod() }
            // The number is sent with all whitespace stripped, so "98765 43210" is sent as
            // "9876543210".
            actionButtonLayout.setOnClickListener { this@MobileLoginFragment.viewModel.sendOTP(cleanedInput, "TYPE_MOBILE", null) }
            // Any spaces in the field are removed again by cleanedInput before the number is sent
            // or tracked.
            input.addTextChangedListener(SpacedDigitsWatcher(5, input))
            // The UI state is reset on every text change.
            input.addTextChangedCallback(this@MobileLoginFragment.viewModel::resetUiState)

            // The bar is shown only for a non-null, non-empty message, so the toString below never
            // sees null.
            if (parentViewModel.redirectMessage.isNullOrEmpty()) {
                messageBar.visibility = View.GONE
            } else {
                messageBar.setCardType(MessageBarNew.CardType.INFO)
                messageBar.setMessage(parentViewModel.redirectMessage.toString())
                messageBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reads cleanedInput when the response arrives, not when the button was pressed. Edits made in
     * between change the number tracked and passed to verification.
     */
    private fun onLoginResponse(response: LoginResponse) {
        AnalyticsHelper.trackOtpSent(
            parentViewModel.fromScreen,
            parentViewModel.fromLocation,
            AUTHENTICATION_TYPE,
            viewModel.otpReason,
            cleanedInput,
            null
        )
        // otpLength and timer come from the server response. The reason and sendOtpPathUri come
        // from the child view model.
        val intent = OTPVerificationActivity.createIntent(
            requireContext(),
            cleanedInput,
            viewModel.otpReason,
            response.otpLength,
            viewModel.sendOtpPathUri,
            response.timer,
        )
        otpVerificationLauncher.launch(intent)
    }
    /**
     * Recomputed on every read from the current field text. OtpToggleHandler reads it too, so it
     * must not be used before the view exists.
     */
    val cleanedInput: String
        get() {
            // remove white space if any from entered mobile number
            val input =
                binding.input.text.toString().filterNot { it.isWhitespace() }
            return input
        }

    companion object {
        /**
         * Passed both to analytics and to SuccessEvent as the authentication and validation type
         * for this page.
         */
        private const val AUTHENTICATION_TYPE = "Mobile"
        private const val VALIDATION_TYPE = "OTP"
    }
}
