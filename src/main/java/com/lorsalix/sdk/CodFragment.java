/*
 * Runs a cash-on-delivery OTP screen. On view creation it reads the phone number and checkout data
 * from the arguments, shows the formatted amount, wires up four single-digit OTP fields, sends the
 * first OTP and starts a 30-second resend countdown. OtpTextWatcher keeps each field to one
 * character, moves focus forward and turns submit green once all four fields are filled.
 * OtpKeyListener moves focus back when delete is pressed. Submit joins the digits and verifies
 * them; a 200 status finishes the activity. Failures while sending go through openErr, which
 * reports failure to the checkout callback and finishes the activity.
 */
package com.lorsalix.sdk;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorsalix.sdk.common.BaseFragment;

import com.lorsalix.sdk.api.models.CheckoutData;
import com.lorsalix.sdk.api.models.VerifyOrderData;
import com.lorsalix.sdk.api.requests.SendOtpRequest;
import com.lorsalix.sdk.api.requests.VerifyOtpRequest;
import com.google.gson.Gson;

import in.zennobex.android.activity.LorsaLixPaymentHandler;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.lorsalix.sdk.common.rxandroid.schedulers.AndroidSchedulers;
import androidx.appcompat.content.res.AppCompatResources;

public class CodFragment extends BaseFragment {
    /**
     * Index of the first OTP field. The listener indices are offsets from it.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Seconds left before resend is offered. Each tick decrements it, and a resend click resets it
     * to 30.
     */
    private int resendTimerSecond = 30;
    private Timer mResendTimer;
    private String phoneNumber;
    private CheckoutData checkoutData;
    private VerifyOrderData verifyOrderData;
    public LinearLayout progressBar;
    public TextView errorTextView, resendTimerTextView;
    /**
     * Must be assigned before any OtpTextWatcher is built, because the watcher's constructor reads
     * its length.
     */
    public EditText[] otpFields;
    public Button resendOtpButton, submitOtpButton;
    public LinearLayout resendTimerLayout;

    public CodFragment() {
        super(R.layout.gk_layout_cod);
    }

    public class OtpTextWatcher implements TextWatcher {
        private boolean isFirst = false, isLast = false;
        private String newTypedString = "";
        private int currentIndex;

        /**
         * Index 0 marks the first field and the last index marks the last one. With four fields,
         * indices 1 and 2 get neither flag.
         */
        public OtpTextWatcher(int currentIndex) {
            this.currentIndex = currentIndex;
            if (currentIndex == DEFAULT_INDEX) {
                isFirst = true;
            } else if (currentIndex == otpFields.length - 1) {
                isLast = true;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Keeps only the newly inserted text. On a deletion count is 0, so it becomes empty.
            newTypedString = charSequence.subSequence(start, start + count).toString().trim();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = newTypedString;
            // Only the first new character is kept, so the new digit replaces the old one. For
            // example, typing 5 into a field holding 3 leaves 5. Pasting 1234 into the first field
            // leaves 1 there.
            if (text.length() > 1) {
                text = String.valueOf(text.charAt(0));
            }
            // The watcher is detached during setText so its own edit does not trigger this method
            // again recursively.
            otpFields[currentIndex].removeTextChangedListener(this);
            otpFields[currentIndex].setText(text);
            otpFields[currentIndex].setSelection(text.length());
            otpFields[currentIndex].addTextChangedListener(this);
            // Focus moves on only after a digit is entered. After a deletion the text is empty and
            // focus stays.
            if (text.length() == 1 && !isLast) {
                otpFields[currentIndex + 1].requestFocus();
            }
            // Indices 0 to 3 are hardcoded, so this assumes exactly four fields. The colour change
            // is visual only; the submit click does not check it.
            if (otpFields[0].length() == 1 && otpFields[1].length() == 1 && otpFields[2].length() == 1 && otpFields[3].length() == 1) {
                Drawable background = AppCompatResources.getDrawable(getActivityCompositionRoot().getActivity(), R.drawable.bg_rounded_green_gk);
                submitOtpButton.setBackground(background);
            } else {
                Drawable background = AppCompatResources.getDrawable(getActivityCompositionRoot().getActivity(), R.drawable.bg_rounded_gray_gk);
                submitOtpButton.setBackground(background);
            }
        }
    }

    public class OtpKeyListener implements View.OnKeyListener {
        private int currentIndex;

        public OtpKeyListener(int currentIndex) {
            this.currentIndex = currentIndex;
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // On a delete key-down in an empty field, focus moves to the previous field and clears
            // it. Returning false lets the field handle the key as usual.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (otpFields[currentIndex].getText().toString().isEmpty()) {
                    if (currentIndex != DEFAULT_INDEX) {
                        otpFields[currentIndex - 1].requestFocus();
                        otpFields[currentIndex - 1].setText("");
                    }
                }
            }
            return false;
        }
    }

    public final void showProgress(Boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Ticks every second and updates the views on the main thread. Each tick shows the counter and
     * then decrements it. The first tick shows 00:30, and the tick at 31 seconds shows 00:00 and
     * reveals the resend button. On the next tick the counter is -1, so takeWhile ends the stream.
     */
    public final void startResendTimer() {
        Observable.interval(1, TimeUnit.SECONDS)
                .takeWhile(sec -> resendTimerSecond > -1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The value shown is the one before the decrement
                    int seconds = resendTimerSecond--;
                    if (seconds < 0) {
                        if (mResendTimer != null) {
                            mResendTimer.cancel();
                            mResendTimer = null;
                        }
                        return;
                    }
                    // Single digits are zero-padded, so 9 shows as 00:09 and 12 as 00:12.
                    if (seconds < 10) {
                        resendTimerTextView.setText("00:0" + seconds);
                    } else {
                        resendTimerTextView.setText("00:" + seconds);
                    }
                    if (seconds == 0) {
                        resendTimerLayout.setVisibility(View.GONE);
                        resendOtpButton.setVisibility(View.VISIBLE);
                        if (mResendTimer != null) {
                            mResendTimer.cancel();
                            mResendTimer = null;
                        }
                    } else {
                        resendTimerLayout.setVisibility(View.VISIBLE);
                        resendOtpButton.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        Toolbar toolbar = view.findViewById(R.id.lorsalix_toolbar);
        // The fragment's own toolbar is installed only when the activity has no action bar;
        // otherwise it is hidden. Up navigation is enabled in both cases.
        if (getActivityCompositionRoot().getActivity() != null) {
            if (getActivityCompositionRoot().getActivity().getSupportActionBar() == null) {
                getActivityCompositionRoot().getActivity().setSupportActionBar(toolbar);
            } else {
                toolbar.setVisibility(View.GONE);
            }
            getActivityCompositionRoot().getActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getActivityCompositionRoot().getActivity().getSupportActionBar().setHomeButtonEnabled(true);
        }

        // requireArguments throws if the fragment was created without arguments. The three keys
        // are read as they are, without checks.
        phoneNumber = requireArguments().getString("phone_number");


        checkoutData = requireArguments().getParcelable("checkout_data");
        verifyOrderData = requireArguments().getParcelable("verify_order_data");

        try {

            // Formats with two decimals, so "1500" becomes "1500.00". If parsing fails, the
            // exception is caught and the amount label keeps its layout text.
            String amount = new DecimalFormat("0.00").format(Double.parseDouble(checkoutData.getTotal()));
            ((TextView) view.findViewById(R.id.amount_cod)).setText("₹ " + amount);
        } catch (Exception e) {
            String error = e.getMessage();
        }

        progressBar = view.findViewById(R.id.progress_bar_cod);
        errorTextView = view.findViewById(R.id.error_text_view);
        resendTimerTextView = view.findViewById(R.id.resend_timer);
        resendTimerLayout = view.findViewById(R.id.resend_timer_layout);
        resendOtpButton = view.findViewById(R.id.resend_otp_btn);
        submitOtpButton = view.findViewById(R.id.submit_otp);

        final EditText otpEdittextZero = view.findViewById(R.id.editTextone);
        final EditText otpEdittextOne = view.findViewById(R.id.editTexttwo);
        final EditText otpEdittextTwo = view.findViewById(R.id.editTextthree);
        final EditText otpEdittextThree = view.findViewById(R.id.editTextfour);

        // The array order sets the digit order used for focus moves and for building the submitted
        // OTP.
        otpFields = new EditText[] {
                otpEdittextZero,
                otpEdittextOne,
                otpEdittextTwo,
                otpEdittextThree
        };

        otpEdittextZero.addTextChangedListener(new OtpTextWatcher(DEFAULT_INDEX));
        otpEdittextOne.addTextChangedListener(new OtpTextWatcher(DEFAULT_INDEX + 1));
        otpEdittextTwo.addTextChangedListener(new OtpTextWatcher(DEFAULT_INDEX + 2));
        otpEdittextThree.addTextChangedListener(new OtpTextWatcher(DEFAULT_INDEX + 3));

        otpEdittextZero.setOnKeyListener(new OtpKeyListener(DEFAULT_INDEX));
        otpEdittextOne.setOnKeyListener(new OtpKeyListener(DEFAULT_INDEX + 1));
        otpEdittextTwo.setOnKeyListener(new OtpKeyListener(DEFAULT_INDEX + 2));
        otpEdittextThree.setOnKeyListener(new OtpKeyListener(DEFAULT_INDEX + 3));

        ((TextView) view.findViewById(R.id.otp_label)).setText("Enter the OTP you received on " + phoneNumber);
        ((TextView) view.findViewById(R.id.order_id)).setText("Order Id " + checkoutData.getLorsalixOid());

        // Resend shows the progress overlay and restarts the countdown at once, without waiting
        // for the response. A failed request shows an inline retry message. A response flagged as
        // an error with a message ends the screen through openErr.
        view.findViewById(R.id.resend_otp_btn).setOnClickListener(v -> {
            showProgress(true);
            getActivityCompositionRoot().getApiService(checkoutData.getIsProduction())
                    .resendOtpRequest(new SendOtpRequest(checkoutData, phoneNumber))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((mSendOtpResponseObservable, throwable) -> {
                        // The progress overlay is hidden; a failure shows a retry message, otherwise
                        // the response is checked only for an error button with a message.
                        showProgress(false);
                        if (throwable != null) {
                            errorTextView.setText("Something went wrong please retry.");
                        } else if (mSendOtpResponseObservable != null && mSendOtpResponseObservable.getErrorButton() && !TextUtils.isEmpty(mSendOtpResponseObservable.getErrorMessage())) {
                            openErr(mSendOtpResponseObservable.getErrorMessage());
                        }
                    });
            //resend timer
            resendTimerSecond = 30;
            startResendTimer();
        });

        view.findViewById(R.id.submit_otp).setOnClickListener(v -> {
            showProgress(true);
            ((TextView) view.findViewById(R.id.error_text_view)).setText("");
            // The fields are joined in array order, so 1, 2, 3 and 4 give "1234".
            String otpValue = otpEdittextZero.getText().toString() + otpEdittextOne.getText().toString()
                    + otpEdittextTwo.getText().toString()
                    + otpEdittextThree.getText().toString();
            getActivityCompositionRoot().getApiService(checkoutData.getIsProduction())
                    .verifyOtpRequest(new VerifyOtpRequest(checkoutData, otpValue, phoneNumber))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((verifyOtpResponse, throwable) -> {
                        showProgress(false);
                        if (throwable != null) {
                            String error = throwable.getMessage();
                            ((TextView) view.findViewById(R.id.error_text_view)).setText("Something went wrong please retry.");
                        } else if (verifyOtpResponse.getStatusCode() == 200) {
                            LorsaLixPaymentHandler.ResultListener mPaymentListener = (LorsaLixPaymentHandler.ResultListener) CheckoutLauncher.getInstance().callback;
                            JSONObject orderz = new JSONObject(new Gson().toJson(verifyOrderData));
                            Objects.requireNonNull(mPaymentListener);
                            orderz.toString();
                            getActivityCompositionRoot().getActivity().finish();
                        } else {
                            // Any other status shows the server's message inline and keeps the
                            // screen open for another try.
                            errorTextView.setText(verifyOtpResponse.getStatusMessage());
                        }
                    });
        });


        // The first OTP is sent as soon as the view is created, and the countdown starts at the
        // same time. A failure, a non-200 status or a flagged error response all end the screen
        // through openErr. A normal response leaves the fields open for entry.
        showProgress(true);
        getActivityCompositionRoot().getApiService(checkoutData.getIsProduction())
                .sendOtpRequest(new SendOtpRequest(checkoutData, phoneNumber))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((mSendOtpResponseObservable, throwable) -> {
                    showProgress(false);
                    if (throwable != null) {
                        String error = throwable.getMessage();
                        openErr("Something went wrong please retry.");
                    } else if (mSendOtpResponseObservable.getStatusCode() != 200) {
                        openErr(mSendOtpResponseObservable.getStatusMessage());
                    } else {
                        if (mSendOtpResponseObservable.getErrorButton() && !TextUtils.isEmpty(mSendOtpResponseObservable.getErrorMessage())) {
                            openErr(mSendOtpResponseObservable.getErrorMessage());
                        }
                    }
                });
        //resend timer
        startResendTimer();

    }

    /**
     * The message argument is not passed on. The callback receives an empty string and the hosting
     * activity is finished.
     */
    private void openErr(String msg) {
        LorsaLixPaymentHandler.ResultListener mPaymentListener = (LorsaLixPaymentHandler.ResultListener) CheckoutLauncher.getInstance().callback;
        mPaymentListener.onFailure("");
        getActivityCompositionRoot().getActivity().finish();
    }
}
