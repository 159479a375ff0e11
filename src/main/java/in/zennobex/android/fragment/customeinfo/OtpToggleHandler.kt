package `in`.zennobex.android.fragment.customeinfo

/**
 * Handles the OTP toggle by either sending a new OTP or stopping the loading state.
 * 
 * @param fragment The fragment instance to access the LoginViewModel and related methods.
 */
class OtpToggleHandler(private val fragment: MobileLoginFragment) : (Boolean) -> Unit {

    override operator fun invoke(isEnabled: Boolean) {
        // True requests an OTP for the cleaned number. False only clears the loading flag and
        // sends nothing.
        if (isEnabled) {
            fragment.viewModel.sendOTP(
                fragment.cleanedInput,
                "TYPE_MOBILE",
                null
            )
        } else {
            fragment.viewModel.setLoading(false)
        }
    }
}
