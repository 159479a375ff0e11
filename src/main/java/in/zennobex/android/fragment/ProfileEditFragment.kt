/*
 * Edits and verifies either the account's mobile number or its email address, chosen by the
 * FROM_SCREEN argument read in onViewCreated. On save the field is validated, then sendOtp posts a
 * loginId and otpReason request; a success action launches OTP verification through
 * otpActivityResultLauncher, and any other reply is bound to the message bar under the form. A
 * verified result finishes the hosting activity and logs an analytics event with the old and new
 * value. phoneValue, emailValue, isForMobile and isVerify are set from the arguments and shared by
 * validation, reason selection, the back-press check and analytics.
 */
package `in`.zennobex.android.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.OTPVerificationActivity
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.api.factory.CustomerInfoApiFactory
import `in`.zennobex.android.api.model.MessageBar
import `in`.zennobex.android.api.response.LoginResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.components.databinding.CustomDialogBinding
import `in`.zennobex.android.components.messagebar.MessageBarNew
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.databinding.CredentialsFormBinding
import `in`.zennobex.android.domain.response.base.MessageBar2
import `in`.zennobex.android.util.ui.CustomDialogFragment
import retrofit2.Response

class ProfileEditFragment : Fragment() {
    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CredentialsFormBinding
    /**
     * Starting values from the arguments, compared with the field text to detect edits and to pick
     * the OTP reason, and reported as the from_ value in analytics.
     */
    private var phoneValue: String = ""
    private var emailValue: String = ""
    /**
     * True only when FROM_SCREEN is exactly "PHONE"; it selects which field is validated, sent and
     * compared.
     */
    private var isForMobile: Boolean = false
    private var nativeBaseDialog: CustomDialogFragment<CustomDialogBinding>? = null
    /**
     * Nullable because arguments?.getBoolean gives null without arguments; getOtpReason tests ==
     * true, so null acts like false.
     */
    private var isVerify: Boolean? = false

    /**
     * Registered as a field initializer so it exists before the fragment starts, which
     * registerForActivityResult requires.
     */
    private val otpActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A RESULT_OK result without a data intent is ignored.
            val data: Intent = result.data ?: return@registerForActivityResult
            // This local shadows the isVerify field; only the IS_VERIFIED extra decides here.
            val isVerify = data.getBooleanExtra("IS_VERIFIED", false)

            if (isVerify) {
                // finish only requests closing, so the analytics calls below still run.
                activity?.finish()
                if (isForMobile) {
                    val map = mutableMapOf<String, String>()
                    map["from_mobile"] = phoneValue
                    // The new value is read from INTENT_EXTRA_VALUE in the returned data, empty
                    // when absent.
                    map["mobile"] = result.data?.getStringExtra("INTENT_EXTRA_VALUE") ?: ""
                    AnalyticsHelper.trackEvent("name_updated", map, false, true)
                } else {
                    val map = mutableMapOf<String, String>()
                    map["from_email"] = emailValue
                    map["mobile"] = result.data?.getStringExtra("INTENT_EXTRA_VALUE") ?: ""
                    AnalyticsHelper.trackEvent("email_updated", map, false, true)
                }
            }
        }
    }
    
    /**
     * For email, a stored add_email placeholder means the field was cleared on open, so
     * "unchanged" means it is still empty; otherwise the text must equal the starting value.
     */
    private fun isInputUnchanged(): Boolean {
        return if (isForMobile) {
            phoneValue == binding.editPhone.text.toString()
        } else {
            return if (emailValue == getString(R.string.add_email)) {
                binding.editEmail.text.toString() == ""
            } else emailValue == binding.editEmail.text.toString()
        }
    }
    
    /**
     * Old messages are cleared first; sendOtp is reached only after the checks for the active
     * field pass.
     */
    private fun onSaveClick() {
        hideMessages()
        if (isForMobile) {
            if (TextUtils.isEmpty(binding.editPhone.text.toString())) {
                showError(getString(R.string.enter_a_valid_phone_number))
            } else if (binding.editPhone.text.toString().length < 10) {
                showError(getString(R.string.enter_a_valid_mobile_number))
            } else {
                // "accountMobile" is the value getOtpReason tests; any other account type takes
                // its email branch.
                sendOtp("accountMobile", binding.editPhone.text.toString())
            }
        } else {
            val email: String = binding.editEmail.text.toString()
            if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showError(getString(R.string.enter_a_valid_email_address))
            } else {
                sendOtp("EMAIL", binding.editEmail.text.toString())
            }
        }
    }
    
    private fun showLeaveDialog() {
        // A new dialog is built on each call and kept in nativeBaseDialog so
        // navigateToProfileScreen and handleBackPressed can dismiss it.
        nativeBaseDialog = CustomDialogFragment(
            R.layout.native_base_custom_dialog_layout,
            LeaveDialogBinder(this@ProfileEditFragment)
        ) {}
        nativeBaseDialog?.show(childFragmentManager, "")
    }

    /**
     * Leave without saving: the dialog closes and the screen finishes, back to the profile screen
     * that opened it.
     */
    fun navigateToProfileScreen() {
        nativeBaseDialog?.dismiss()
        activity?.finish()
    }

    /**
     * Stay on the form: only the leave dialog closes.
     */
    fun handleBackPressed() {
        nativeBaseDialog?.dismiss()
    }
    
    /**
     * Example: phoneValue "9876543210", the same loginId and isVerify true give VERIFY_MOBILE; an
     * edited number gives UPDATE_MOBILE even when isVerify is true.
     */
    fun getOtpReason(accountType: String, loginId: String): String {
        return if (accountType == "accountMobile") {
            if (phoneValue == loginId && isVerify == true) "VERIFY_MOBILE" else "UPDATE_MOBILE"
        } else {
            if (emailValue == loginId && isVerify == true) "VERIFY_EMAIL" else "UPDATE_EMAIL"
        }
    }

    /**
     * Runs before each save and on each typed character, clearing both the inline error and the
     * server message bar.
     */
    fun hideMessages() {
        binding.textInputError.visibility = View.GONE
        binding.messageBar.visibility = View.GONE
    }

    fun sendOtp(accountType: String, loginId: String) {
        // Every callback path below turns loading off before doing anything else.
        setLoading(true)
        hideMessages()
        val request: HashMap<String, Any> = HashMap()
        request["loginId"] = loginId
        // The same reason is computed again for the verification screen; its inputs are only
        // assigned in onViewCreated, so both calls agree.
        request["otpReason"] = getOtpReason(accountType, loginId)
        CustomerInfoApiFactory.getInstance().sendOTP(request, object : HSRetrofitCallback<LoginResponse?>() {
                override fun onFailure(t: Throwable) {
                    setLoading(false)
                    // The failure message is shown only while the fragment still has an activity;
                    // the throwable is always sent to Crashlytics.
                    activity?.let { displayFailureMessage(it, null) }
                    FirebaseCrashlytics.getInstance().recordException(t)
                }

                override fun onResponse(response: Response<LoginResponse?>?) {
                    setLoading(false)
                    // A null response or a null body reaches showResponseMessage as null.
                    val loginResponse: LoginResponse? = response?.body()
                    // The action is compared ignoring case, so "SUCCESS" also counts.
                    if (loginResponse != null && "success".equals(
                            loginResponse.action,
                            ignoreCase = true
                        )
                    ) {
                        // The pop-up text appears as a snackbar only when it is non-empty.
                        if (!TextUtils.isEmpty(loginResponse.popUpMessage)) {
                            context?.let { ToastUtils.showSnackbarIfAllowed(it, 1, loginResponse.popUpMessage ?: "")
                            }
                        }
                        context?.let {
                            OTPVerificationActivity.launchVerification(
                                it,
                                otpActivityResultLauncher,
                                loginId,
                                getOtpReason(accountType, loginId),
                                loginResponse.otpLength,
                                loginResponse.timer)
                        }
                        // Returning here keeps a success reply from also being bound to the
                        // message bar.
                        return
                    }
                    // Any other response, should be shown under the respective form component
                    showResponseMessage(loginResponse)
                }
            })
    }

    fun setLoading(loading: Boolean) {
        if (loading) binding.button.startLoading() else binding.button.showWithoutIcons()
    }
    
    fun showError(message: String) {
        binding.textInputError.visibility = View.VISIBLE
        binding.errorMessage.text = message
    }

    /**
     * Converts MessageBar to MessageBar2 by serialising it to JSON and parsing it back with the
     * type from BaseResponseTypeToken; with no message bar, null is passed on.
     */
    private fun showResponseMessage(loginResponse: LoginResponse?) {
        var messageBarResponse: MessageBar2? = null
        val messageBar: MessageBar? = loginResponse?.messageBar
        if (messageBar != null) {
            val gson = Gson()
            messageBarResponse = gson.fromJson(
                gson.toJson(messageBar),
                BaseResponseTypeToken().type
            )
        }
        MessageBarNew.bindResponse(binding.messageBar, messageBarResponse)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_setting_mobile, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when {
            "PHONE".equals(arguments?.getString("FROM_SCREEN"), ignoreCase = false) -> {
                isForMobile = true
                isVerify = arguments?.getBoolean("verify", false)
                phoneValue = arguments?.getString("INTENT_EXTRA_VALUE", "") ?: ""
                binding.emailLayout.visibility = View.GONE
                binding.phoneLayout.visibility = View.VISIBLE
                binding.editPhone.setText(phoneValue)
                binding.textView.text = getString(R.string.phone_text)
            }
            else -> {
                isForMobile = false
                isVerify = arguments?.getBoolean("verify", false)
                emailValue = arguments?.getString("INTENT_EXTRA_VALUE", "") ?: ""
                // The add_email placeholder is matched ignoring case and shown as an empty field
                // so the user types a fresh address.
                if (emailValue.equals(getString(R.string.add_email), ignoreCase = true)) {
                    binding.editEmail.setText("")
                } else {
                    binding.editEmail.setText(emailValue)
                }
                binding.emailLayout.visibility = View.VISIBLE
                binding.phoneLayout.visibility = View.GONE
                binding.textView.text = getString(R.string.email_text)
            }
        }
        val defaultPaddingTopBottom10 = resources.getDimensionPixelSize(R.dimen.dp12)
        val defaultPaddingStartEnd16 = resources.getDimensionPixelSize(R.dimen.dp16)
        val defaultPaddingBottom = resources.getDimensionPixelSize(R.dimen.dp20)
        binding.button.setRootMargins(
            defaultPaddingStartEnd16,
            defaultPaddingTopBottom10,
            defaultPaddingStartEnd16,
            defaultPaddingBottom
        )
        // Focus goes to the single visible field for the chosen mode.
        if (isForMobile) {
            binding.editPhone.requestFocus()
        } else {
            binding.editEmail.requestFocus()
        }
        binding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }
            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // count is the number of inserted characters: typing one character hides messages,
                // while a pure deletion (count 0) leaves them shown.
                if (count > 0) hideMessages()
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.editPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (count > 0) hideMessages()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        with(binding.button) {
            centerContent()
            enableButton()
            this.button?.text = context.getString(R.string.save_and_verify)
            // The click runs the whole validate-and-send path in onSaveClick.
            button?.setOnClickListener { onSaveClick() }
        }
        // Tied to this view's lifecycle, so the callback is removed with the fragment's view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // Back presses are handled only while the fragment is attached and not being removed.
            if (isAdded && !isRemoving && !isDetached) {
                if (isInputUnchanged()) {
                    // Disabling this callback before re-dispatching lets the back press go to the
                    // next handler instead of back into this one.
                    isEnabled = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                } else {
                    // Edited input asks for confirmation instead of leaving at once.
                    showLeaveDialog()
                }
            }
        }
    }
}
