/*
 * Verifies a one-time password sent to a mobile number or email address, then either returns the
 * result to the caller or, in delete-account mode, logs the user out. launchVerification and
 * createIntent pack the login id, reason, code length, timer and send path into extras, and
 * onCreate copies them onto the view model. onCreate decides from the login id whether it is a
 * mobile number, sets up SMS auto-read in that case, and collects three view-model flows while the
 * screen is started. Codes from onOtpFilled or the continue button go to verifyOtp or
 * verifyDeleteAccount, and their results come back through those flows. A delete-account success
 * is posted on EventBus and handled by onAccountDeleted, which is registered only between onStart
 * and onStop.
 */
package `in`.zennobex.android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.PhoneNumberUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.R
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.api.model.MessageBar
import `in`.zennobex.android.api.response.ActionResponse
import `in`.zennobex.android.api.response.LoginResponse
import `in`.zennobex.android.common.util.FieldPatterns
import `in`.zennobex.android.common.util.UIState
import `in`.zennobex.android.components.messagebar.MessageBarNew
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.databinding.ActivityOtpVerificationBinding
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.domain.usecase.ValidateMobileUseCase
import `in`.zennobex.android.domain.response.base.MessageBar2
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.ui.autocomplete.otp.OtpView
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.NudgeDetailHolder
import `in`.zennobex.android.viewmodel.customerinfo.OtpVerificationViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * OtpView reports a complete code through onOtpFilled; onOtpReceived and onSmsReceived override
 * hooks of the base activity.
 */
class OTPVerificationActivity : OtpVerificationBaseActivity(), OtpView.OtpFilledListener {
    private val viewModel: OtpVerificationViewModel by viewModels()
    /**
     * Holds at most one resend countdown; startTimer cancels the old one before replacing it, and
     * onDestroy cancels it so that no tick touches the views afterwards.
     */
    private var cTimer: CountDownTimer? = null

    /**
     * A non-empty code is written into etOtp; a null or empty one leaves what the user typed in
     * place.
     */
    override fun onOtpReceived(otp: String?) {
        if (!otp.isNullOrEmpty()) {
            binding.etOtp.setText(otp)
        }
    }

    /**
     * In delete-account mode this shows the loader and sends a fresh OTP, and the loader is hidden
     * again by the Success or Error state of sendOTPDataFlow; otherwise it only starts the resend
     * countdown.
     */
    override fun onSmsReceived() {
        if (viewModel.isDeleteAccount) {
            setLoader(true)
            viewModel.sendOtp()
        } else {
            startTimer()
        }
    }

    /**
     * The value is stored even when it is empty, but a request goes out only for a non-empty code;
     * the loader stays up until the matching flow emits Success or Error.
     */
    override fun onOtpFilled(otp: String) {
        viewModel.otpValue = otp

        if (otp.isNotEmpty()) {
            setLoader(true)
            if (viewModel.isDeleteAccount) {
                viewModel.verifyDeleteAccount()
            } else {
                viewModel.verifyOtp()
            }
        }
    }

    /**
     * A null response, as the Error branches pass, and a response without a messageBar both bind
     * null; otherwise the bar is copied into MessageBar2 through JSON, so fields carry over only
     * where their JSON names match.
     */
    private fun showMessageBar(messageBarResponse: ActionResponse?) {
        val messageBarView = binding.messageBar
        var messageBarData: MessageBar2? = null
        val messageBar: MessageBar? = messageBarResponse?.messageBar
        if (messageBar != null) {
            // Convert the API message bar into the domain model through a JSON round trip
            val gson = Gson()
            val json = gson.toJson(messageBar)
            val type = object : TypeToken<MessageBar2>() {}.type
            messageBarData = gson.fromJson(json, type)
        }
        MessageBarNew.bindResponse(messageBarView, messageBarData)
    }

    /**
     * True when onCreate found the login id to be a valid mobile number; it chooses the title,
     * number formatting, SMS listening and the analytics login type.
     */
    private val isMobileVerification: Boolean
        get() = viewModel.isForMobile

    /**
     * The progress bar and the waiting view are always shown or hidden together.
     */
    private fun setLoader(isLoading: Boolean) {
        binding.progressBar.setVisible(isLoading)
        binding.waiting.setVisible(isLoading)
    }

    /**
     * Resend stays unclickable for the whole countdown and becomes clickable again only in
     * onFinish.
     */
    private fun startTimer() {

        binding.tvResendOtp.isClickable = false
        if (cTimer != null) {
            cTimer!!.cancel()
            cTimer = null
        }
        // timerValue holds seconds (30 by default), so 30 gives a countdown of 30000 ms that ticks
        // every 1000 ms.
        val timerValue =
            viewModel.timerValue.toLong() * 1000
        cTimer = object : CountDownTimer(timerValue, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvResendOtp.setTextColor(ContextCompat.getColor(this@OTPVerificationActivity, R.color.black_80))
                binding.tvResendOtp.setDefaultFont(this@OTPVerificationActivity)
                binding.tvResendOtp.isAllCaps = false
                // Whole seconds are shown because the division truncates; for example, 29500 ms
                // left displays 29.
                binding.tvResendOtp.text = getString(R.string.resend_otp_in_s) + " in " + millisUntilFinished / 1000 + " s"
            }

            // When the countdown ends, the label returns to its bare resend text in medium font
            // and capitals.
            override fun onFinish() {
                binding.tvResendOtp.setTextColor(ContextCompat.getColor(this@OTPVerificationActivity, R.color.black_56))
                binding.tvResendOtp.setToMediumFont(this@OTPVerificationActivity)
                binding.tvResendOtp.isAllCaps = true
                binding.tvResendOtp.text = getString(R.string.resend_otp_in_s)
                binding.tvResendOtp.isClickable = true
            }
        }
        (cTimer as CountDownTimer).start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_verification)

        // A missing login id or reason becomes an empty string, while a missing SEND_OTP_PATH_URI
        // stays null.
        viewModel.loginId = intent.getStringExtra(LOGIN_ID)?:""
        viewModel.otpReason = intent.getStringExtra(OTP_REASON)?:""
        viewModel.sendOtpPathUri = intent.getStringExtra(SEND_OTP_PATH_URI)
        // These default to a 30-second timer and a 6-digit code when the extras are absent.
        viewModel.timerValue = intent.getIntExtra(TIMER, 30)
        otpLength = intent.getIntExtra(OTP_LENGTH, 6)
        // Mobile versus email is decided from the login id itself; no extra carries it.
        viewModel.isForMobile = ValidateMobileUseCase().isValidMobile(viewModel.loginId)

        // setting up auto read otp
        if (isMobileVerification) {
            // Auto-read is set up only for mobile numbers; email codes must be typed in.
            startSmsListener()
            registerSmsListeners()
        }
        binding.toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_backward))
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.etOtp.setOtpFilledListener(this)

        // Resend calls sendOtp directly, without the loader shown in the delete-account path of
        // onSmsReceived.
        binding.tvResendOtp.setOnClickListener { v: View? ->
            // Trigger resend OTP call in VM
            viewModel.sendOtp()
        }

        // Continue verifies whatever otpValue already holds, without the non-empty check or the
        // loader used in onOtpFilled.
        binding.btnContinue.setOnClickListener { v: View? ->
            if (viewModel.isDeleteAccount) viewModel.verifyDeleteAccount() else viewModel.verifyOtp()
        }
        if (isMobileVerification) {
            binding.tvTitle.text = getString(R.string.verify_mobile)
            binding.tvDescription.text = getString(R.string.enter_the_otp_send_to_your_number)
        } else {
            binding.tvTitle.text = getString(R.string.verify_email)
            binding.tvDescription.text = getString(R.string.verify_your_email)
        }
        if (isMobileVerification) {
            // The number is formatted by Indian region rules, and the spaces on both sides pad it
            // inside the description sentence.
            val formattedNumber = PhoneNumberUtils.formatNumber(viewModel.loginId, "IN")
            binding.tvPhoneNumber.text = " " + formattedNumber + " "
        } else {
            binding.tvPhoneNumber.text = " " + viewModel.loginId + " "
        }
        binding.etOtp.requestFocus()
        // The collectors run only while the screen is STARTED, are cancelled when it stops and
        // restart on the next start; separate launches let all three flows be collected at the
        // same time.
        this@OTPVerificationActivity.lifecycleScope.launch {
            this@OTPVerificationActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.sendOTPDataFlow.collect { data ->
                        when (data) {
                            is UIState.Loading -> {

                            }
                            is UIState.Success -> {
                                // A successful send only hides the loader.
                                setLoader(false)
                            }
                            is UIState.Error -> {
                                setLoader(false)
                                // An error clears the message bar and shows the error text in a
                                // snackbar instead.
                                showMessageBar(null)
                                AppUtils.showSnackbarIfAllowed(
                                        this@OTPVerificationActivity,
                                        Snackbar.LENGTH_LONG, data.message
                                )
                            }
                        }
                    }
                }

                launch {
                    viewModel.verifyOTPDataFlow.collect { data ->
                        when (data) {
                            is UIState.Loading -> {

                            }
                            is UIState.Success -> {
                                setLoader(false)
                                val response = data.data
                                 // The action is matched to "success" ignoring case; any other
                                 // value, including null, takes the failure branch.
                                 if ("success".equals(response.action, ignoreCase = true)) {
                                     if(!response.popUpMessage.isNullOrEmpty())
                                        ToastUtils.showSnackbar(this@OTPVerificationActivity, 1, response.popUpMessage ?: "")
                                    if (response.nudgeDetail != null) {
                                        NudgeDetailHolder.getInstance().setNudgeDetail(response.nudgeDetail)
                                    }
                                    // The mobile status from the response is stored in preferences
                                    // before the result is returned.
                                    AppPreferences.setMobileStatus(response.mobileStatus)

                                    // For a mobile login, mobile holds the id and emailId is null;
                                    // for an email login it is the other way round.
                                    val loginIdType = if (isMobileVerification) "Mobile" else "Email"
                                    val emailId = if (!isMobileVerification) viewModel.loginId else null
                                    val mobile = if (isMobileVerification) viewModel.loginId else null

                                    AnalyticsHelper.trackOtpVerified(
                                            "Account", "Profile Details",
                                            loginIdType, viewModel.otpReason, mobile, emailId
                                    )

                                    // The caller reads IS_VERIFIED, the full response and the
                                    // verified login id from the result extras.
                                    val returnIntent = Intent()
                                    returnIntent.putExtra("IS_VERIFIED", true)
                                    returnIntent.putExtra("VERIFICATION_DATA", response)
                                    val intentValue = if (isMobileVerification) mobile else emailId
                                    returnIntent.putExtra("INTENT_EXTRA_VALUE", intentValue)
                                    setResult(RESULT_OK, returnIntent)
                                    finish()
                                } else {
                                    // On failure the server can ask for an automatic resend; the
                                    // field is then cleared so that the new code is entered fresh.
                                    if(response.resendOTPAuto) {
                                        viewModel.sendOtp()
                                    }
                                    binding.etOtp.setText(null)
                                    showMessageBar(response)
                                }
                            }
                            is UIState.Error -> {
                                setLoader(false)
                                showMessageBar(null)
                                AppUtils.showSnackbarIfAllowed(
                                        this@OTPVerificationActivity,
                                        Snackbar.LENGTH_LONG, data.message
                                )
                            }
                        }
                    }
                }

                launch {
                    viewModel.verifyDeleteAccountDataFlow.collect { data ->
                        when (data) {
                            is UIState.Loading -> {

                            }
                            is UIState.Success -> {
                                setLoader(false)
                                val response = data.data
                                // On success nothing else happens here; the logout and navigation
                                // run in onAccountDeleted, once the event is delivered.
                                if ("success".equals(response.action, ignoreCase = true)) {
                                    // The boxed Integer is posted as-is, so only EventBus
                                    // subscribers that take an Integer receive it (onAccountDeleted).
                                    EventBus.getDefault().post(1 as Integer)
                                } else {
                                    // A failed delete verification clears the entry and shows the
                                    // server's message bar, without any automatic resend.
                                    binding.etOtp.setText(null)
                                    showMessageBar(response)
                                }
                            }
                            is UIState.Error -> {
                                setLoader(false)
                                showMessageBar(null)
                                AppUtils.showSnackbarIfAllowed(
                                        this@OTPVerificationActivity,
                                        Snackbar.LENGTH_LONG, data.message
                                )
                            }
                        }
                    }
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, matching the STARTED window in which the
        // delete flow is collected and the event is posted.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * The account is deleted: the device logs out, the profile screen opens in a fresh task with
     * the server's message in its delete-account dialog, and this screen closes.
     */
    @Subscribe
    fun onAccountDeleted(event: Int?) {
        UserStatus.getInstance().customerLogout(this)
        // The dialog message is the first element of verifyDeleteResponse, and it is null when
        // that value is unset.
        startActivity(
            Intent(this, ProfileDetailsActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("message", viewModel.verifyDeleteResponse.value?.first?.message)
        )
        finish()
    }

    override fun onDestroy() {
        // Cancelling here stops ticks from arriving after the views are gone.
        if (cTimer != null) {
            cTimer!!.cancel()
            cTimer = null
        }
        super.onDestroy()
    }

    /**
     * Assigned in onCreate before any listener or collector can read it.
     */
    private lateinit var binding: ActivityOtpVerificationBinding

    companion object {
        private const val LOGIN_ID = "LOGIN_ID"
        private const val OTP_REASON = "OTP_REASON"
        private const val OTP_LENGTH = "OTP_LENGTH"
        private const val TIMER = "TIMER"

        private const val SEND_OTP_PATH_URI = "SEND_OTP_PATH_URI"

        /**
         * Starts the screen through the caller's launcher, so the result arrives in that
         * launcher's callback; no send path is passed.
         */
        fun launchVerification(context: Context, otpLauncher: ActivityResultLauncher<Intent>, loginId: String, otpReason: String, otpLength: Int?, resendOtpTimer: Int?) {
            val progressIntent = createIntent(context, loginId, otpReason, otpLength, null,
                    resendOtpTimer)
            otpLauncher.launch(progressIntent)
        }

        /**
         * Each argument goes into an extra under the companion key that onCreate reads back.
         */
        fun createIntent(context: Context?, loginId: String, otpReason: String?, otpLength: Int?, sendOtpPathUri: String?,
                         resendOtpTimer: Int?): Intent {
            val intent = Intent(context, OTPVerificationActivity::class.java)
            intent.putExtra(LOGIN_ID, loginId)
            intent.putExtra(OTP_REASON, otpReason)
            intent.putExtra(OTP_LENGTH, otpLength)
            intent.putExtra(TIMER, resendOtpTimer)
            intent.putExtra(SEND_OTP_PATH_URI, sendOtpPathUri)
            return intent
        }
    }
}
