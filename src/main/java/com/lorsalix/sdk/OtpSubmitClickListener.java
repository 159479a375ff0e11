/*
 * Click handler for the submit button that passes its stored fragment, root view and four digit
 * fields on to OtpFragment.verifyOtp.
 */
package com.lorsalix.sdk;

import android.view.View;
import android.widget.EditText;

public final class OtpSubmitClickListener implements View.OnClickListener {
    public final OtpFragment fragment;

    public final EditText firstDigit;

    public final EditText secondDigit;

    public final EditText thirdDigit;

    public final EditText fourthDigit;

    /**
     * The root view stored here is passed on instead of the clicked view, because verifyOtp looks
     * up the error text inside it.
     */
    public final View view;

    public OtpSubmitClickListener(OtpFragment otpFragment, View view, EditText editText, EditText editText2, EditText editText3, EditText editText4) {
        this.fragment = otpFragment;
        this.view = view;
        this.firstDigit = editText;
        this.secondDigit = editText2;
        this.thirdDigit = editText3;
        this.fourthDigit = editText4;
    }

    /**
     * Each click sends a new verify request, since verifyOtp does not check for one already
     * pending.
     */
    public final void onClick(View view) {
        OtpFragment.verifyOtp(this.fragment, this.view, this.firstDigit, this.secondDigit, this.thirdDigit, this.fourthDigit);
    }
}
