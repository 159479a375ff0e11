/*
 * Keeps an OtpView's text at exactly maxInputLength characters and reports a finished code. Each
 * edit is trimmed or padded with placeholders and written back. When no placeholder remains and
 * isOtpComplete agrees, the view's listener gets the code and the keyboard is hidden.
 */
package `in`.zennobex.android.ui.autocomplete.otp

import android.text.Editable
import android.text.TextWatcher
import `in`.zennobex.android.util.AppUtils

class OtpTextWatcher(private var lastText: String?, private val otpView: OtpView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            // otpView.setText below runs this callback again, and comparing with lastText ends
            // that second pass without further changes.
            if (lastText != s.toString()) {

                val otpView = otpView

                // Cut the input to the maximum length and fill the rest with placeholders
                lastText = s.toString().take(otpView.maxInputLength).padEnd(
                    otpView.maxInputLength, OtpView.PLACEHOLDER
                )
                otpView.setText(lastText)
                // With maxInputLength 6, typing a digit at the pinned cursor of "12345" plus one
                // placeholder gives "123456" plus a placeholder, 7 characters long. isOtpComplete
                // is true, lastText is trimmed to "123456", and the listener fires.
                if (!lastText!!.contains(OtpView.PLACEHOLDER) && OtpView.isOtpComplete(
                        otpView,
                        s
                    )
                ) {
                    otpView.listener?.onOtpFilled(lastText!!)
                    AppUtils.hideKeyboard(otpView)
                }
            }
        }

    }

}
