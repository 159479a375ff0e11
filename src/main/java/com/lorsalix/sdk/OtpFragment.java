/*
 * Screen that sends an OTP to the phone number from its arguments, shows the order amount and id,
 * and takes a four-digit code typed into four single-character fields. On view creation it reads
 * the arguments, attaches watchers and key listeners that move focus between fields, sends the OTP
 * request and starts a 30-second countdown that hides the resend button until it reaches zero.
 * Submitting joins the digits and posts them for verification; a 200 status finishes the host
 * activity, and any other result shows an error text. Network calls run on the io scheduler and
 * deliver on the main thread, where the views are updated.
 */
package com.lorsalix.sdk;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import com.lorsalix.sdk.api.models.CheckoutData;
import com.lorsalix.sdk.api.models.VerifyOrderData;
import com.lorsalix.sdk.api.requests.SendOtpRequest;
import com.lorsalix.sdk.api.requests.VerifyOtpRequest;
import com.lorsalix.sdk.api.responses.VerifyOtpResponse;
import com.lorsalix.sdk.common.BaseFragment;
import com.lorsalix.sdk.common.rxandroid.schedulers.AndroidSchedulers;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpFragment extends BaseFragment {
    /**
     * Position of the first field, and also the position of the one character afterTextChanged
     * keeps.
     */
    public static final int INITIAL_INDEX = 0;
    public Button resendButton;
    public TextView resendTimerText;
    public LinearLayout resendTimerLayout;
    public Button submitButton;
    /**
     * Must be assigned before any OtpTextWatcher is built, since that constructor reads its
     * length.
     */
    public EditText[] otpFields;
    public LinearLayout progressBar;
    public TextView errorText;
    private Timer mResendTimer;
    /**
     * Countdown in seconds; each tick lowers it by one, and each resend sets it back to 30.
     */
    private int resendTimerSecond = 30;
    private CheckoutData checkoutData;
    private VerifyOrderData verifyOrderData;
    private String phoneNumber;

    public OtpFragment() {
        super(R.layout.gk_layout_cod);
    }

    /**
     * Shows the overlay and posts a resend that OtpSendConsumer kind 1 answers by hiding it. The
     * countdown restarts right away, without waiting for the reply, so it runs even if the request
     * fails.
     */
    public static void resendOtp(OtpFragment otpFragment) {
        otpFragment.progressBar.setVisibility(View.VISIBLE);
        otpFragment.getActivityCompositionRoot().getApiService(otpFragment.checkoutData.getIsProduction()).resendOtpRequest(new SendOtpRequest(otpFragment.checkoutData, otpFragment.phoneNumber)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OtpSendConsumer(otpFragment, 1));
        otpFragment.resendTimerSecond = 30;
        otpFragment.startResendTimer();
    }

    /**
     * Clears the old error and joins the four fields in order, so 1, 2, 3, 4 gives "1234". There
     * is no length check, so empty fields send a shorter code.
     */
    public static void verifyOtp(OtpFragment otpFragment, View view, EditText editText, EditText editText2, EditText editText3, EditText editText4) {
        // 0 is View.VISIBLE.
        otpFragment.progressBar.setVisibility(0);
        ((TextView) view.findViewById(R.id.error_text_view)).setText("");
        String otp = editText.getText().toString() + editText2.getText().toString() + editText3.getText().toString() + editText4.getText().toString();
        otpFragment.getActivityCompositionRoot().getApiService(otpFragment.checkoutData.getIsProduction()).verifyOtpRequest(new VerifyOtpRequest(otpFragment.checkoutData, otp, otpFragment.phoneNumber)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((response, th) -> handleVerifyOtpResponse(otpFragment, view, response, th));
    }

    public static void handleVerifyOtpResponse(OtpFragment otpFragment, View view, VerifyOtpResponse verifyOtpResponse, Throwable th) throws JSONException {
        // 8 is View.GONE; the overlay is hidden before any branch, so it never stays up after a
        // reply.
        otpFragment.progressBar.setVisibility(8);
        String other;
        // On a transport error the response is not read and a generic retry message is shown.
        if (th != null) {
            Log.d("d", "Error: " + th.getMessage());
            other = "Something went wrong please retry.";
            ((TextView) view.findViewById(R.id.error_text_view)).setText(other);
        } else if (verifyOtpResponse.getStatusCode() == 200) {
            // On success verifyOrderData is turned into JSON only for logging, then the host
            // activity is finished.
            JSONObject object = new JSONObject(new Gson().toJson(otpFragment.verifyOrderData));
            Log.e("LorsaLix", object.toString());
            otpFragment.getActivityCompositionRoot().getActivity().finish();
        } else {
            // errorText is the same error_text_view set in the error branch, here filled with the
            // server's message for any non-200 status.
            otpFragment.errorText.setText(verifyOtpResponse.getStatusMessage());
        }
    }

    /**
     * Emits once a second on the io scheduler, delivers ticks on the main thread and completes at
     * the first tick where isResendTimerActive is false.
     */
    public final void startResendTimer() {
        io.reactivex.Observable.interval(1L, TimeUnit.SECONDS).takeWhile(tick -> isResendTimerActive(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> onResendTimerTick(this));
    }

    // The timer keeps ticking until the countdown has dropped below zero
    public static boolean isResendTimerActive(OtpFragment otpFragment) {
        return otpFragment.resendTimerSecond > -1;
    }

    public static void onResendTimerTick(OtpFragment otpFragment) {
        // Uses the value from before the decrement, so the first tick after a reset shows 00:30
        // and the 31st shows 00:00. The count then reads -1, and takeWhile ends the stream on the
        // next tick.
        int seconds = otpFragment.resendTimerSecond;
        otpFragment.resendTimerSecond = seconds - 1;
        Timer timer;
        if (seconds >= 0) {
            // Pads single digits, so 7 shows as 00:07.
            if (seconds < 10) {
                otpFragment.resendTimerText.setText("00:0" + seconds);
            } else {
                otpFragment.resendTimerText.setText("00:" + seconds);
            }
            // At zero the countdown is replaced by the resend button, and any Timer held is
            // cancelled and cleared.
            if (seconds == 0) {
                otpFragment.resendTimerLayout.setVisibility(View.GONE);
                otpFragment.resendButton.setVisibility(View.VISIBLE);
                timer = otpFragment.mResendTimer;
                if (timer != null) {
                    timer.cancel();
                    otpFragment.mResendTimer = null;
                }
                return;
            }
            // From 1 to 30 the countdown stays shown and the resend button hidden, which also
            // undoes the swap after a resend.
            otpFragment.resendTimerLayout.setVisibility(View.VISIBLE);
            otpFragment.resendButton.setVisibility(View.GONE);
            return;
        }
        // Reached only with a negative count; only the Timer is cleared and the views are left as
        // they are.
        timer = otpFragment.mResendTimer;
        if (timer != null) {
            timer.cancel();
            otpFragment.mResendTimer = null;
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Uses this toolbar only if the host has no action bar yet, otherwise hides it; in both
        // cases the up and home buttons are enabled.
        Toolbar toolbar = view.findViewById(R.id.lorsalix_toolbar);
        if (getActivityCompositionRoot().getActivity() != null) {
            if (getActivityCompositionRoot().getActivity().getSupportActionBar() == null) {
                getActivityCompositionRoot().getActivity().setSupportActionBar(toolbar);
            } else {
                toolbar.setVisibility(View.GONE);
            }
            getActivityCompositionRoot().getActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getActivityCompositionRoot().getActivity().getSupportActionBar().setHomeButtonEnabled(true);
        }
        // requireArguments throws if no bundle was set; the phone number, checkout data and verify
        // data all come from it.
        phoneNumber = requireArguments().getString("phone_number");
        checkoutData = requireArguments().getParcelable("checkout_data");
        verifyOrderData = requireArguments().getParcelable("verify_order_data");
        try {
            // The total is a string, so "499.5" shows as "₹ 499.50". A null or non-numeric total
            // is only logged and the amount text stays unchanged.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String formatted = decimalFormat.format(Double.parseDouble(checkoutData.getTotal()));
            ((TextView) view.findViewById(R.id.amount_cod)).setText("₹ " + formatted);
        } catch (Exception e) {
            Log.e("d", "Json error:" + e.getMessage());
        }
        progressBar = view.findViewById(R.id.progress_bar_cod);
        errorText = view.findViewById(R.id.error_text_view);
        resendTimerText = view.findViewById(R.id.resend_timer);
        resendTimerLayout = view.findViewById(R.id.resend_timer_layout);
        resendButton = view.findViewById(R.id.resend_otp_btn);
        submitButton = view.findViewById(R.id.submit_otp);
        EditText firstDigit = view.findViewById(R.id.editTextone);
        EditText secondDigit = view.findViewById(R.id.editTexttwo);
        EditText thirdDigit = view.findViewById(R.id.editTextthree);
        EditText fourthDigit = view.findViewById(R.id.editTextfour);
        // Built before the watchers below, because each watcher's constructor reads
        // otpFields.length.
        this.otpFields = new EditText[]{firstDigit, secondDigit, thirdDigit, fourthDigit};
        firstDigit.addTextChangedListener(new OtpTextWatcher(0));
        secondDigit.addTextChangedListener(new OtpTextWatcher(1));
        thirdDigit.addTextChangedListener(new OtpTextWatcher(2));
        fourthDigit.addTextChangedListener(new OtpTextWatcher(3));
        firstDigit.setOnKeyListener(new OtpKeyListener(0));
        secondDigit.setOnKeyListener(new OtpKeyListener(1));
        thirdDigit.setOnKeyListener(new OtpKeyListener(2));
        fourthDigit.setOnKeyListener(new OtpKeyListener(3));
        ((TextView) view.findViewById(R.id.otp_label)).setText("Enter the OTP you received on " + phoneNumber);
        ((TextView) view.findViewById(R.id.order_id)).setText("Order Id " + checkoutData.getLorsalixOid());
        view.findViewById(R.id.resend_otp_btn).setOnClickListener(v -> resendOtp(this));
        view.findViewById(R.id.submit_otp).setOnClickListener(new OtpSubmitClickListener(this, view, firstDigit, secondDigit, thirdDigit, fourthDigit));
        // The first OTP is sent as soon as the view exists, and the countdown starts with it, not
        // after the reply.
        this.progressBar.setVisibility(View.VISIBLE);
        // Kind 0 marks this as the initial send for OtpSendConsumer.
        this.getActivityCompositionRoot().getApiService(this.checkoutData.getIsProduction()).sendOtpRequest(new SendOtpRequest(this.checkoutData, this.phoneNumber)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OtpSendConsumer(this, 0));
        this.startResendTimer();
    }

    /**
     * Holds its field's index into otpFields so that a delete can move to the field before it.
     */
    public final class OtpKeyListener implements View.OnKeyListener {
        private int currentIndex;

        public OtpKeyListener(int index) {
            currentIndex = index;
        }

        // On backspace in an empty field, move back and clear the previous digit
        public final boolean onKey(View view, int keyCode, KeyEvent event) {
            // Any other key, a key release, a field that is not empty, or the first field falls
            // through. This return and the one below never consume the key.
            if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN || !otpFields[currentIndex].getText().toString().isEmpty() || currentIndex == 0) {
                return false;
            }
            otpFields[currentIndex - 1].requestFocus();
            // Clearing the previous field runs its watcher with no inserted text, which leaves it
            // empty and turns the submit button gray.
            otpFields[currentIndex - 1].setText("");
            return false;
        }
    }

    /**
     * Keeps each field to one character. onTextChanged records only the inserted text, and
     * afterTextChanged rewrites the field with it and then moves focus on.
     */
    public final class OtpTextWatcher implements TextWatcher {
        private int currentIndex;

        private boolean isFirst = false;

        private boolean isLast = false;

        private String newTypedString = "";

        public OtpTextWatcher(int index) {
            currentIndex = index;
            if (index == INITIAL_INDEX) {
                isFirst = true;
            } else if (index == otpFields.length - 1) {
                isLast = true;
            }
        }

        public final void afterTextChanged(Editable editable) {
            // Uses only the newly inserted text, not the whole field. Typing 7 into a field
            // holding 3 leaves "7", pasting "58" keeps "5", and a delete inserts nothing, so the
            // field is emptied.
            String substring = newTypedString;
            if (substring.length() > 1) {
                substring = String.valueOf(substring.charAt(INITIAL_INDEX));
            }
            // The watcher is detached around setText so its own rewrite does not run
            // afterTextChanged again; setSelection puts the cursor after the kept character.
            otpFields[currentIndex].removeTextChangedListener(this);
            otpFields[currentIndex].setText(substring);
            otpFields[currentIndex].setSelection(substring.length());
            otpFields[currentIndex].addTextChangedListener(this);
            // A one-character result in any field except the last moves focus to the next field.
            if (substring.length() == 1 && !isLast) {
                otpFields[currentIndex + 1].requestFocus();
            }
            // The submit background turns green only when all four fields hold one character. It
            // is only a visual cue, because verifyOtp does not check it.
            if (otpFields[0].length() == 1 && otpFields[1].length() == 1 && otpFields[2].length() == 1 && otpFields[3].length() == 1) {
                Drawable drawable = AppCompatResources.getDrawable(getActivityCompositionRoot().getActivity(), R.drawable.bg_rounded_green_gk);
                submitButton.setBackground(drawable);
            } else {
                Drawable drawable = AppCompatResources.getDrawable(getActivityCompositionRoot().getActivity(), R.drawable.bg_rounded_gray_gk);
                submitButton.setBackground(drawable);
            }
        }

        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Records only the inserted span, from start to start+count, trimmed of whitespace,
            // for afterTextChanged to use.
            newTypedString = charSequence.subSequence(start, start + count).toString().trim();
        }
    }
}
