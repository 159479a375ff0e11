/*
 * Function object that either sends an email OTP for the fragment's current input or clears the
 * loading flag.
 */
package `in`.zennobex.android.fragment.customeinfo

class EmailToggleHandler(private val fragment: EmailLoginFragment):(Boolean)->Unit {
    override fun invoke(shouldSendOtp: Boolean) {
        if (shouldSendOtp){
            fragment.viewModel.sendOTP(fragment.emailInput, "TYPE_EMAIL", null) }
        else
            fragment.viewModel.setLoading(false)
    }

}
