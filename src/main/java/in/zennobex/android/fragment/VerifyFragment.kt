/*
 * Screen where the user types a four-character code to verify the return or exchange of an order.
 * onCreate reads the order id and flow from the arguments. onViewCreated sets the title, the info
 * text with its help link, and the listeners. submitOtp sends the code through the view model, and
 * VerifyResultHandler routes the reply into handleVerifyResult. That method either finishes the
 * activity with a result, clears the input and shows an error, or locks the page. OtpTextWatcher
 * reads the shared isPageDisabled flag, so a locked page stays locked while the input is cleared.
 */
package `in`.zennobex.android.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import `in`.zennobex.android.R
import `in`.zennobex.android.components.messagebar.MessageBarNew
import `in`.zennobex.android.components.util.AppUtils
import `in`.zennobex.android.databinding.FragmentReturnVerifyBinding
import `in`.zennobex.android.domain.model.VerifyReturn
import `in`.zennobex.android.ui.model.ReturnOrExchangeType
import `in`.zennobex.android.viewmodel.ReturnsVerifyViewModel
import `in`.zennobex.android.viewmodel.ReturnsViewModel
import `in`.zennobex.android.viewmodel.ReturnsViewModel.UiEvent

class VerifyFragment : HiltVerifyFragment() {

    private lateinit var binding: FragmentReturnVerifyBinding
    private val viewModel: ReturnsVerifyViewModel by viewModels()
    /**
     * Scoped to the host activity, so events sent here reach the activity's handlers.
     */
    private val parentViewModel: ReturnsViewModel by activityViewModels()
    /**
     * Stays empty when the argument is missing, and the empty id is still sent on submit.
     */
    private var orderId = ""
    private var verifyReason: ReturnOrExchangeType = ReturnOrExchangeType.Return
    /**
     * Set once when no attempts remain and never cleared within this fragment.
     */
    private var isPageDisabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            orderId = args.getString(ORDER_ID) ?: ""
            // API 33 and up uses the typed getSerializable and older versions cast. A missing or
            // wrongly typed value falls back to Return.
            verifyReason = if (args.containsKey(VERIFY_REASON)) {
                val reason = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(VERIFY_REASON, ReturnOrExchangeType::class.java)
                } else {
                    args.getSerializable(VERIFY_REASON) as? ReturnOrExchangeType
                }
                reason ?: ReturnOrExchangeType.Return
            } else {
                ReturnOrExchangeType.Return
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReturnVerifyBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (verifyReason == ReturnOrExchangeType.Return) {
            binding.pageTitle.text = getString(R.string.verify_return_code)
            binding.pageInfo.text = getString(R.string.return_verify_page_info_return)
        } else {
            binding.pageTitle.text = getString(R.string.verify_exchange_code)
            binding.pageInfo.text = getString(R.string.return_verify_page_info_exchange)
        }

        binding.closeButton.setOnClickListener { finishWithResult(false) }

        // Append the help link to the info text
        val pageInfo = binding.pageInfo.text.toString()
        val pageHelp = getString(R.string.return_verify_page_help)
        val text = pageInfo + " " + pageHelp

        val span = SpannableString(text)
        val clickableSpan = HelpLinkSpan(this)
        // The +1 skips the joining space: with info text of length 10 and help text of length 4,
        // the link covers indices 11 to 15.
        span.setSpan(clickableSpan, pageInfo.length+1, pageInfo.length+1+pageHelp.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        binding.pageInfo.apply {
            setText(span)
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        binding.actionButton.setOnClickListener { submitOtp() }
        binding.otpView.addTextChangedListener(OtpTextWatcher(this))

        updateVerifyButton()
    }

    fun updateVerifyButton() {
        // Only an exact length of 4 enables the button, so 3 or 5 characters leave it disabled.
        binding.actionButton.isEnabled = binding.otpView.otp.length == 4
    }

    private fun submitOtp() {
        // Disabled while the request runs, and enabled again only through updateVerifyButton once
        // a full code is present.
        binding.actionButton.isEnabled = false
        // The code goes under "returnId" or "exchangeId" by flow, as the returns API reads it.
        viewModel.verifyInvoiceCode(
            mapOf(
                "orderId" to orderId,
                (if (verifyReason == ReturnOrExchangeType.Return) "returnId" else "exchangeId") to binding.otpView.otp
            ),
            VerifyResultHandler(this)
        )
    }

    fun handleVerifyResult(response: VerifyReturn?, message: String?) {
        if (response != null) {
            // A null verified flag counts as a failed attempt.
            if (response.verified == true) { // verified
                finishWithResult(true)
            } else { // otp retry
                // The clear comes before binding the error because the watcher empties the message
                // bar on text changes. Binding afterwards keeps the new message visible.
                binding.otpView.setText(null) // clear old otp
                MessageBarNew.bindResponse(binding.messageBar, response.messageBar) // display error
                // No attempts left
                if (response.attempts == 0) {
                    // Set before the next clear so the watcher skips its work and neither removes
                    // the error nor re-enables the button.
                    isPageDisabled = true //disable page
                    binding.otpView.setText(null)
                    binding.otpView.isEnabled = false
                    binding.actionButton.isEnabled = false
                }
            }
        } else { // api error
            // A null response means the call failed, and the toast shows its message.
            AppUtils.showToast(context, message)
            binding.otpView.setText(null)
        }
    }

    /**
     * On success the flow is returned under VERIFY_REASON so the caller can tell a return from an
     * exchange. Otherwise the result is RESULT_CANCELED, and the activity finishes either way.
     */
    fun finishWithResult(success: Boolean) {
        if (success) {
            activity?.run {
                val resultIntent = Intent().also {
                    it.putExtras(Bundle().apply {
                        putSerializable(VERIFY_REASON, verifyReason)
                    })
                }
                setResult(Activity.RESULT_OK, resultIntent)
            }
        } else {
            activity?.setResult(Activity.RESULT_CANCELED)
        }
        activity?.finish()
    }

    //
    // Span for the Help link
    //
    private class HelpLinkSpan(private val fragment: VerifyFragment) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Opening is left to whatever observes the activity-scoped view model.
            fragment.parentViewModel.sendEvent(UiEvent.OpenSampleInvoice)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            fragment.context?.let {
                // The colour is applied only while the fragment has a context, and the default
                // link paint stays otherwise.
                ds.color = ContextCompat.getColor(it, R.color.black_56)
            }
        }
    }

    //
    // Text change watcher
    //
    private class OtpTextWatcher(private val fragment: VerifyFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Skipped on a locked page, so the final error and the disabled button stay.
            if (!fragment.isPageDisabled) {
                MessageBarNew.bindResponse(fragment.binding.messageBar, null)
                fragment.updateVerifyButton()
            }
        }
    }

    companion object {

        private const val ORDER_ID = "ORDER_ID"
        private const val VERIFY_REASON = "VERIFY_REASON"

        /**
         * A function object that forwards the view model's callback into the fragment's result
         * handling.
         */
        private class VerifyResultHandler(private val fragment: VerifyFragment) : (VerifyReturn?, String?) -> Unit {
            override fun invoke(response: VerifyReturn?, message: String?) {
                fragment.handleVerifyResult(response, message)
            }
        }
    }
}
