/*
 * Lets a user move their credit balance out as a refund, either to a bank account or to a UPI
 * address when the UPI refund preference is on. onCreate reads the credit amount from the
 * launching intent, sets the form up for one flow or the other, and attaches listeners to the
 * radio group, the address field, the footer and the buttons. The companion helpers take the
 * activity and binding as arguments, toggle views and set the isUPIRefundsFlow flag, verify an
 * address, and validate the form before a request is sent. transferToBank and the legacy branch of
 * submitRefund each show a progress bar and post the request. The isUPIRefundsFlow flag decides
 * which instrument and template strings go into the request.
 */
package `in`.zennobex.android.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import `in`.zennobex.android.R
import `in`.zennobex.android.api.factory.CustomerInfoApiFactory
import `in`.zennobex.android.api.model.Details
import `in`.zennobex.android.api.model.RefundBankDetails
import `in`.zennobex.android.api.model.RefundInstrument
import `in`.zennobex.android.api.model.RefundRequest
import `in`.zennobex.android.api.model.RefundUPIDetails
import `in`.zennobex.android.api.model.VerifyUPIRequest
import `in`.zennobex.android.api.response.ActionResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.common.util.FieldPatterns
import `in`.zennobex.android.common.util.StringHelpers
import `in`.zennobex.android.core.providers.UpiRefundPrefs
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.databinding.CheckoutFormBinding
import `in`.zennobex.android.util.DialogUtil
import java.util.regex.Pattern
import retrofit2.Response

class CreditTransferActivity : AppCompatActivity() {

    lateinit var binding: CheckoutFormBinding
    /**
     * Taken from the "credit" extra; it stays 0.0 when the activity is started without extras.
     */
    private var creditAmount: Double = 0.0
    /**
     * True only after onPaymentModeChanged receives R.id.radio_upi. It selects the submitRefund
     * branch and the UPI or bank labels in transferToBank.
     */
    private var isUPIRefundsFlow = false
    /**
     * Set in onCreate from the UPI refund preference.
     */
    private var isExperimentFLow: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<CheckoutFormBinding>(this, R.layout.activity_credit_transfer)
        setContentView(binding.getRoot())
        setSupportActionBar(binding.includedPanel.toolbar)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeButtonEnabled(true)

        val extras: Bundle? = intent.extras
        // Bundle.getDouble also yields 0.0 when the extras exist but have no "credit" key.
        creditAmount = if (extras != null) extras.getDouble("credit") else 0.0
        binding.includedPanel.toolbarTitle.text = getString(R.string.review_submit)

        // When the preference is on, the radio group and summary keep their layout-defined state,
        // so the user still has to pick a mode. When it is off, the form is forced into bank mode
        // with submit enabled.
        val upiFeatureFlag = UpiRefundPrefs.isUpiRefundsEnabled()
        val submitButton = binding.submitButton
        if (upiFeatureFlag) {
            binding.titleText.text = getString(R.string.bank_header_text)
            isExperimentFLow = true
        } else {
            binding.firstRadio.isChecked = true
            ViewUtils.hide(binding.summaryLayout)
            ViewUtils.hide(binding.radioGroup)
            ViewUtils.show(binding.bottomSection)
            isUPIRefundsFlow = false
            isExperimentFLow = false
            submitButton.setEnabled(true)
            binding.titleText.text = getString(R.string.bank_header)
        }
        binding.radioGroup.setOnCheckedChangeListener(CreditTransferCheckedListener(this, binding))
        // Editing the UPI address resets its verification state
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any non-empty edit marks the address as unverified and disables submit. Clearing the
            // field while the view already holds that empty text hides the footer and disables submit.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if(charSequence.toString().length>0)
                    setVerifyState(false)
                else
                {
                    if(binding.nameInput.text.toString().equals(charSequence.toString())) {
                        ViewUtils.hide(binding.footerText)
                        binding.submitButton.setEnabled(false)
                    }
                    else
                        setVerifyState(true)
                }
            }
            override fun afterTextChanged(editable: Editable?) {}
        })
        binding.footerText.setOnClickListener(MultiClickListener(binding,this))

        // setText("") fires onTextChanged with empty text that equals the field's own text, so the
        // footer is hidden and submit is disabled. Setting the footer to GONE afterwards keeps it
        // hidden either way.
        binding.iconImage.setOnClickListener { binding.nameInput.setText(""); binding.footerText.visibility= View.GONE }
        submitButton.setOnClickListener(ClickHandler(0, this, binding))

        // Belongs to the success panel that transferToBank reveals, and simply closes the screen.
        binding.addressBinding.bottomButton.setOnClickListener { finish() }

    }

    /**
     * Despite the parameter name, true is the verified state: green "verified" text and submit
     * enabled. False shows the verify prompt in the primary colour and disables submit until the
     * address is checked again.
     */
    fun setVerifyState(isnonVerified: Boolean)
    {
        if(isnonVerified)
        {
            ViewUtils.show(binding.footerText)
            binding.footerText.setTextColor(ContextCompat.getColor(this@CreditTransferActivity,R.color.green))
            binding.footerText.text= getString(R.string.verified_upi)
            binding.submitButton.setEnabled(true)
        }
        else {
            ViewUtils.show(binding.footerText)
            binding.footerText.setTextColor(ContextCompat.getColor(this@CreditTransferActivity,R.color.colorPrimary))
            binding.footerText.text= getString(R.string.verify)
            binding.submitButton.setEnabled(false)
        }
    }
    /**
     * details is expected to be a RefundUPIDetails or a RefundBankDetails. The instrument type and
     * the template string both follow isUPIRefundsFlow, so that flag must be set correctly before
     * this is called.
     */
    fun transferToBank(details: Any) {
        val refundInstrument = RefundInstrument(getString(if (isUPIRefundsFlow) R.string.upi else R.string.bank_account), details)
        val request = RefundRequest(getString(R.string.refunds), getString(R.string.transfer_my_zennobex_credits_to_my_bank_account), if (isUPIRefundsFlow) getString(R.string.upi_refund) else getString(R.string.refund), refundInstrument, true)
        ViewUtils.show(binding.progressBar)
        CustomerInfoApiFactory.getInstance().transferToBankAccount(request, object : HSRetrofitCallback<ActionResponse>() {
            // A transport failure shows a generic dialog and closes the activity at once, so the
            // user has to reopen it to retry.
            public override fun onFailure(throwable: Throwable) {
                ViewUtils.hide(binding.progressBar)
                DialogUtil.showSingleButtonDialogForResult(this@CreditTransferActivity, getString(R.string.something_went_wrong), null)
                finish()
            }

            public override fun onResponse(response: Response<ActionResponse>?) {
                ViewUtils.hide(binding.progressBar)
                // Success needs all three: an HTTP success, a non-null body and an action equal to
                // "success" ignoring case. A successful reply with any other action shows the
                // body's errorMsg and keeps the form open for another try. A null or unsuccessful
                // response shows a generic message and finishes.
                if (response != null && response.isSuccessful) {
                    if (response.body() != null) {
                        val action: String? = response.body()!!.action
                        if ("success".equals(action, true)) {
                            // Swaps the form for the confirmation panel inside the same activity
                            // instead of opening a new screen.
                            binding.rootLayout.visibility = View.GONE
                            binding.addressBinding.rootLayout.visibility= View.VISIBLE
                            binding.addressBinding.networkImage.loadImage("https://www.zennobex.in/assets_helpcentre/images/done.gif", false, false)
                            return
                        }
                    }
                    DialogUtil.showSingleButtonDialogForResult(this@CreditTransferActivity, response.body()?.errorMsg, null)
                } else {
                    DialogUtil.showSingleButtonDialogForResult(this@CreditTransferActivity, getString(R.string.something_went_wrong), null)
                    finish()
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is handled as a back press. The item is still passed to super,
        // and super's result is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    companion object {

        /**
         * Lets code that holds only the activity reach its binding.
         */
        fun getBinding(creditTransferActivity:CreditTransferActivity) =  creditTransferActivity.binding
        /**
         * Forwards to the instance method, so true again means verified.
         */
        fun setVerifyState(context:CreditTransferActivity, isVerified: Boolean) = context.setVerifyState(isVerified)

        /**
         * Choosing UPI shows the summary, hides the bank fields, footer, clear icon and count
         * text, and disables submit until the address is verified. Any other id returns to bank
         * mode with submit enabled and no verification needed.
         */
        fun onPaymentModeChanged(
            binding: CheckoutFormBinding,
            context: CreditTransferActivity,
            checkedId: Int
        ) {
            val submitButton = binding.submitButton
            val bottomLayout = binding.bottomSection
            val summaryLayout = binding.summaryLayout

            if (checkedId == R.id.radio_upi) {
                ViewUtils.show(summaryLayout)
                ViewUtils.hide(bottomLayout)
                submitButton.setEnabled(false)
                ViewUtils.hide(binding.footerText)
                ViewUtils.hide(binding.iconImage)
                ViewUtils.hide(binding.countText)
                context.isUPIRefundsFlow = true
            } else {
                ViewUtils.hide(summaryLayout)
                ViewUtils.show(bottomLayout)
                context.isUPIRefundsFlow = false
                submitButton.setEnabled(true)
            }
        }

        fun submitRefund(context: CreditTransferActivity, binding: CheckoutFormBinding) {
            if (context.isUPIRefundsFlow) {
                // The UPI branch sends the address and the count text as typed. Its only gate is
                // the submit button, which setVerifyState enables.
                context.transferToBank(RefundUPIDetails(binding.nameInput.text.toString(), binding.countText.text.toString()))
            } else if (!context.isUPIRefundsFlow) {
                // Hides all three error labels first so that messages from an earlier attempt
                // disappear. Each field is then checked on its own, so every error shows at once.
                binding.hintText.visibility = View.GONE
                binding.errorText.visibility = View.GONE
                binding.helperText.visibility = View.GONE

                var isFormValid = true
                // Judging by the messages, phoneInput holds the full name, emailInput the account
                // number and passwordInput the IFSC code. For example, an empty account number
                // with valid name and IFSC shows only account_number_is_required and sends
                // nothing.
                if (binding.phoneInput.text == null || binding.phoneInput.text!!.isEmpty()) {
                    binding.hintText.text = context.getString(R.string.full_name_is_required)
                    binding.hintText.visibility = View.VISIBLE
                    isFormValid = false
                } else if (!context.isValidString(FieldPatterns.EmailValidator.getNamePattern(),binding.phoneInput.text!!.toString())) {
                    binding.hintText.text = context.getString(R.string.enter_valid_full_name)
                    binding.hintText.visibility = View.VISIBLE
                    isFormValid = false
                }

                if (binding.emailInput.text == null || binding.emailInput.text!!.isEmpty()) {
                    binding.errorText.text = context.getString(R.string.account_number_is_required)
                    binding.errorText.visibility = View.VISIBLE
                    isFormValid = false
                } else if (!context.isValidString(FieldPatterns.EmailValidator.getAccountNumberPattern(),binding.emailInput.text!!.toString())) {
                    binding.errorText.text = context.getString(R.string.enter_a_valid_account_number)
                    binding.errorText.visibility = View.VISIBLE
                    isFormValid = false
                }

                if (binding.passwordInput.text == null || binding.passwordInput.text!!.isEmpty()) {
                    binding.helperText.text = context.getString(R.string.ifsc_code_is_required)
                    binding.helperText.visibility = View.VISIBLE
                    isFormValid = false
                } else if(!context.isValidString(FieldPatterns.EmailValidator.getIfscCodePattern(),binding.passwordInput.text!!.toString())) {
                    binding.helperText.text = context.getString(R.string.enter_a_valid_ifsc_code)
                    binding.helperText.visibility = View.VISIBLE
                    isFormValid = false
                }

                if (isFormValid) {
                    // The preference is read again at submit time. When it is on, typed bank
                    // details go through transferToBank. When it is off, a plain map is posted in
                    // which bankDetails joins the fields with commas, so name "N", account "12345"
                    // and IFSC "X1" become "N,12345,X1".
                    if (UpiRefundPrefs.isUpiRefundsEnabled()) {
                        context.transferToBank(RefundBankDetails(name = binding.phoneInput.text.toString(), account = binding.emailInput.text.toString(), ifsc = binding.passwordInput.text.toString()))
                    } else {
                        val fullName = binding.phoneInput.text.toString()
                        val accountNumber = binding.emailInput.text.toString()
                        val ifscCode = binding.passwordInput.text.toString()
                        val code = HashMap<String, Any>()
                        code["issue"] = context.getString(R.string.refunds)
                        code["subIssue"] = context.getString(R.string.transfer_my_zennobex_credits_to_my_bank_account)
                        code["bankDetails"] = "$fullName,$accountNumber,$ifscCode"
                        code["templateType"] = context.getString(R.string.refund)
                        code["isLogged"] = true
                        ViewUtils.show(binding.progressBar)
                        // The progress bar is shown here, and this branch leaves the response to
                        // CreditTransferCallback.
                        CustomerInfoApiFactory.getInstance().transferToBankAccount(code, CreditTransferCallback(context))
                    }
                }
            }
        }
        /**
         * Does nothing for an empty field. Otherwise it shows the progress bar and sends the
         * address in a request of type "UPI", and UpiVerifyCallback receives the result.
         */
        fun verifyUpiAddress(context: CreditTransferActivity, binding: CheckoutFormBinding) {
            if(binding.nameInput.text.toString().length>0) {
                val upiAddress =
                    binding.nameInput.text.toString()
                ViewUtils.show(binding.progressBar)
                val details = Details(
                    upiAddress
                )
                val request = VerifyUPIRequest(
                    "UPI",
                    details
                )
                CustomerInfoApiFactory.getInstance().verifyUPIAddress(request, UpiVerifyCallback(context))
            }
        }


        const val INITIAL_STATE = 0
    }

    /**
     * Blank input fails before any pattern is compiled. The pattern is compiled on each call,
     * letter case is ignored, and matches() requires the whole string to fit, not just a part of
     * it.
     */
    private fun isValidString(pattern: String, string: String) =
        StringHelpers.isNotBlank(string) && Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(string).matches()


}
