/*
 * Runs the whole payment inside one activity whose content is a FrameLayout built in code.
 * onCreate either reports a non-gk order and closes, or sends the verify request. The verify reply
 * stores verifyOrderData, picks a fragment and fires a load analytics call. A UPI app launched for
 * a result starts a 3-second status poll when it returns. Every network subscription goes into
 * compositeDisposable, which success, fail and onDestroy dispose, and fail reports to
 * CheckoutLauncher's callback before closing.
 */
package com.lorsalix.sdk;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorsalix.sdk.api.models.CheckoutData;
import com.lorsalix.sdk.api.models.VerifyOrderData;
import com.lorsalix.sdk.api.requests.OrderStatusRequest;
import com.lorsalix.sdk.api.requests.VerifyOrderRequest;
import com.lorsalix.sdk.api.requests.analytics.CodLoadRequest;
import com.lorsalix.sdk.api.requests.analytics.UpiAppClickRequest;
import com.lorsalix.sdk.api.requests.analytics.UpiLoadRequest;
import com.lorsalix.sdk.api.responses.CaptureOrderResponse;
import com.lorsalix.sdk.api.responses.VerifyOrderResponse;
import com.lorsalix.sdk.common.BaseActivity;
import com.lorsalix.sdk.common.UpiAppUtils;
import com.lorsalix.sdk.common.rxandroid.schedulers.AndroidSchedulers;
import com.google.gson.Gson;

import in.zennobex.android.activity.LorsaLixPaymentHandler;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Host screen of the checkout SDK, started by CheckoutLauncher with the "checkout_data" extra. It
 * verifies the order, then shows the OTP screen for cash on delivery or the UPI app list, and after
 * a UPI app returns it polls the capture status until the payment is confirmed or the polls run out.
 */
public class LorsaLixActivity extends BaseActivity implements UpiAppListAdapter.UpiAppClickListener {
    /**
     * Matched in onActivityResult; results that come back with any other request code do not start
     * polling.
     */
    public static final int UPI_REQUEST_CODE = 1101;
    /**
     * Upper bound on status polls: the timer's takeWhile and the failure check in
     * handleCaptureOrderResponse both compare pollCount with it.
     */
    public static final int MAX_POLL_COUNT = 10;
    public final String logTag = "LorsaLixActivity";
    /**
     * Reset to 0 by each startPolling call. Once it reaches MAX_POLL_COUNT, the timer stops and a
     * not-yet-paid answer fails the checkout.
     */
    public int pollCount;
    /**
     * One dispose cancels all pending replies. Once it is disposed, RxJava disposes anything added
     * later straight away.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Kept apart from the composite so that a new poll can cancel the old timer without disposing
     * the other subscriptions.
     */
    private Disposable pollDisposable;
    private CheckoutData checkoutData;
    /**
     * Set only by a successful verify reply. The payment link and the success log read it, so
     * those steps depend on verification having run first.
     */
    private VerifyOrderData verifyOrderData;
    /**
     * Starts empty and is replaced by the verify reply. The same list is handed to
     * UpiAppsFragment, so a clicked position indexes the same entries here.
     */
    private ArrayList<PaymentOptions> paymentOptions = new ArrayList<>();
    /**
     * Id generated at run time for the container built in code; it is the target of the fragment
     * replace.
     */
    private int containerId;

    public LorsaLixActivity() {
        super(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        // A missing extra leads to fail before any request is made.
        checkoutData = getIntent().getParcelableExtra("checkout_data");
        if (checkoutData == null) {
            fail("invalid checkout request data");
            return;
        }
        if ("non-gk".equalsIgnoreCase(checkoutData.getOrderType())) {
            // Orders not handled by the SDK are only reported for tracking, then the screen closes.
            compositeDisposable.add(getActivityCompositionRoot().getApiService(checkoutData.getIsProduction())
                    .updateNonGkOrder(checkoutData.getRequestId(), checkoutData.getMoid())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response, th) -> finish()));
            return;
        }
        // Observed on the main thread because the reply's handling replaces fragments.
        compositeDisposable.add(getActivityCompositionRoot().getApiService(checkoutData.getIsProduction())
                .verifyOrderRequest(new VerifyOrderRequest(checkoutData))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer(this, 0)));
    }

    /**
     * Static accessor that handleCaptureOrderResponse uses to dispose every subscription on
     * success.
     */
    public static CompositeDisposable getCompositeDisposable(LorsaLixActivity activity) {
        return activity.compositeDisposable;
    }

    /**
     * A failed or non-200 verification ends the checkout with the server's message; otherwise COD
     * orders go to the OTP screen and the rest to the UPI apps installed here.
     */
    public static void handleVerifyOrderResponse(LorsaLixActivity activity, VerifyOrderResponse response, Throwable th) {
        // An error and a null reply end with the same generic message; only th's message is
        // logged.
        if (th != null || response == null) {
            Log.d(activity.logTag, "Error in verify order api call: " + (th != null ? th.getMessage() : ""));
            activity.fail("Something went wrong please retry.");
            return;
        }
        // A reply counts only with status 200 and data. Otherwise fail receives the server's
        // status message, or an empty string when there is none.
        if (response.getStatusCode() != 200 || response.getData() == null) {
            activity.fail(response.getStatusMessage() != null ? response.getStatusMessage() : "");
            return;
        }
        activity.verifyOrderData = response.getData();
        Bundle args = new Bundle();
        args.putParcelable("checkout_data", activity.checkoutData);
        args.putParcelable("verify_order_data", activity.verifyOrderData);
        Fragment fragment;
        // The match ignores case, so "COD" also opens the OTP screen. Any other method, including
        // null, takes the UPI branch.
        if ("cod".equalsIgnoreCase(activity.verifyOrderData.getPaymentMethod())) {
            args.putString("phone_number", activity.verifyOrderData.getPhone());
            fragment = new OtpFragment();
            // The analytics call runs alongside the fragment switch and is disposed together with
            // the other subscriptions.
            activity.compositeDisposable.add(activity.getActivityCompositionRoot().getAnalyticsApiService(activity.checkoutData.getIsProduction())
                    .triggerOnShowOtpDialogAnalytics(new CodLoadRequest(activity.checkoutData))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseConsumer(activity, 1)));
        } else {
            activity.paymentOptions = UpiAppUtils.getAvailablePaymentOptions(activity.getPackageManager(), activity.verifyOrderData.getUapp());
            args.putParcelableArrayList("payment_options", activity.paymentOptions);
            fragment = new UpiAppsFragment();
            activity.compositeDisposable.add(activity.getActivityCompositionRoot().getAnalyticsApiService(activity.checkoutData.getIsProduction())
                    .triggerOnLoadAnalytics(new UpiLoadRequest(activity.checkoutData))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseConsumer(activity, 1)));
        }
        fragment.setArguments(args);
        // commitAllowingStateLoss lets the replace run even when the reply arrives after the
        // activity has saved its state, where commit() would throw.
        activity.getSupportFragmentManager().beginTransaction().replace(activity.containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Opens the chosen UPI app on the order's payment link; the result is checked by polling once
     * the app returns.
     */
    public final void launchPaymentOption(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current list, for example
        // before verification has filled it.
        PaymentOptions option = paymentOptions.get(position);
        // The click is reported before the launch, so it is sent even if the app then fails to
        // open.
        compositeDisposable.add(getActivityCompositionRoot().getAnalyticsApiService(checkoutData.getIsProduction())
                .triggerOnClickAnalytics(new UpiAppClickRequest(checkoutData, option.getPackageName()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer(this, 1)));
        // setPackage sends the payment link only to the chosen app instead of offering a chooser.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(verifyOrderData.getUlink()));
        intent.setPackage(option.getPackageName());
        // If the app cannot be started, the error is only logged; no result comes back, so polling
        // does not start.
        try {
            startActivityForResult(intent, UPI_REQUEST_CODE);
        } catch (Exception e) {
            Log.d(logTag, "Unable to open upi app: " + e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Polling starts for any resultCode and any data; the server's status, not the UPI app's
        // reply, decides the outcome.
        if (requestCode == UPI_REQUEST_CODE) {
            startPolling();
        }
    }

    private void startPolling() {
        // Disposing the previous timer keeps a single poll running when a second UPI attempt
        // returns.
        if (pollDisposable != null) {
            pollDisposable.dispose();
        }
        pollCount = 0;
        // The first tick comes 3 seconds after subscribing. takeWhile reads pollCount on every
        // tick, so the timer completes at the first tick that finds it at MAX_POLL_COUNT or above.
        pollDisposable = Observable.interval(3, TimeUnit.SECONDS)
                .takeWhile(tick -> pollCount < MAX_POLL_COUNT)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimerTickConsumer(this, true));
        // Also added to the composite so that fail, success and onDestroy stop it too.
        compositeDisposable.add(pollDisposable);
    }

    /**
     * Asks the server whether the payment was captured; polling says whether this call comes from
     * the timer, where a not-yet-captured answer only waits for the next tick.
     */
    public final void checkOrderStatus(boolean polling) {
        // CaptureOrderConsumer carries the polling flag, so the reply can tell a timer check from
        // a one-off check.
        compositeDisposable.add(getActivityCompositionRoot().getApiService(checkoutData.getIsProduction())
                .checkOrderStatus(new OrderStatusRequest(checkoutData))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CaptureOrderConsumer(this, polling)));
    }

    /**
     * Status 200 with no error is the only success. Example: while polling, with pollCount 3 and a
     * non-200 answer, nothing happens. With pollCount 10, or when not polling, fail receives the
     * server message or "Payment failed".
     */
    public static void handleCaptureOrderResponse(LorsaLixActivity activity, boolean polling, CaptureOrderResponse response, Throwable th) throws JSONException {
        if (th == null && response != null && response.getStatusCode() == 200) {
            // The Gson round trip only builds the log line; JSONException is declared because the
            // JSONObject parse can throw it.
            JSONObject order = new JSONObject(new Gson().toJson(activity.verifyOrderData));
            Log.d(activity.logTag, "Payment captured: " + order);
            getCompositeDisposable(activity).dispose();
            activity.finish();
            return;
        }
        if (th != null) {
            Log.d(activity.logTag, "Error in capture api call: " + th.getMessage());
        }
        // While polling, an unpaid answer waits for the next tick until the polls run out.
        if (!polling || activity.pollCount >= MAX_POLL_COUNT) {
            activity.fail(response != null && response.getStatusMessage() != null ? response.getStatusMessage() : "Payment failed");
        }
    }

    private void fail(String message) {
        // The cast throws ClassCastException if the launcher holds another CheckoutCallback type.
        // A null callback skips reporting, but the screen still closes.
        CheckoutCallback callback = CheckoutLauncher.getInstance().callback;
        if (callback != null) {
            ((LorsaLixPaymentHandler.ResultListener) callback).onFailure(message);
        }
        // Disposing before finish stops pending replies from reaching the closing activity.
        compositeDisposable.dispose();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button takes the same confirm-before-leaving path as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back asks before leaving: cancelling reports the payment as cancelled, the other button
     * stays on the screen.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back alone never closes the screen.
        Dialog dialog = new Dialog(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText("Do you want to cancel the payment?");
        Button cancelPayment = new Button(this);
        cancelPayment.setText("Yes, cancel");
        cancelPayment.setOnClickListener(new CancelPaymentClickListener(this, dialog));
        Button stay = new Button(this);
        stay.setText("No");
        stay.setOnClickListener(new DismissDialogClickListener(this, dialog));
        content.addView(message);
        content.addView(cancelPayment);
        content.addView(stay);
        dialog.setContentView(content);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending verify, status or analytics call whose reply would otherwise reach
        // the destroyed activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
