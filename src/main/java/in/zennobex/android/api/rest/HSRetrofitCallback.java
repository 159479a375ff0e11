/*
 * Wraps Retrofit's two-argument callbacks so that a network failure is retried once after a short
 * delay, and a 401 triggers one automatic re-login followed by a replay of the original request.
 * Only after that do results reach the subclass's one-argument onResponse and onFailure.
 * retryCount is state on the callback instance, and retries re-enqueue this same instance, so
 * network retries and 401 re-logins draw on one shared allowance of RETRY_COUNT. The
 * displayFailureMessage overloads dismiss progress, take a message from the error body when it has
 * one, and show a dialog unless the device is offline.
 */
package in.zennobex.android.api.rest;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;


import in.zennobex.android.R;
import in.zennobex.android.activity.base.PermissionShareActivity;
import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.ErrorResponse;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.DialogUtil;
import in.zennobex.android.util.NetUtil;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HSRetrofitCallback<T> implements Callback<T> {

    /**
     * Upper bound for retryCount after it is incremented, so a value of 1 allows exactly one extra
     * attempt per callback instance.
     */
    private static final int RETRY_COUNT = 1;
    /**
     * Base retry delay in milliseconds, doubled per attempt as 300 * 2^(retryCount - 1); the first
     * retry therefore waits 300 ms.
     */
    private static final double RETRY_DELAY = 300.0;
    /**
     * Only ever incremented in this class, by both the failure path and the 401 path, so one 401
     * re-login uses up the network retry as well.
     */
    private int retryCount = 0;

    /**
     * Receives the throwable once the retry allowance is spent.
     */
    public abstract void onFailure(final Throwable t);

    /**
     * Receives every response that is not replayed: successes, non-401 errors, a null response,
     * and a 401 past the limit or after a failed re-login.
     */
    public abstract void onResponse(final Response<T> response);

    /**
     * Dismiss handler for the default-message dialog in the three-argument displayFailureMessage;
     * the back press closes the screen after the user dismisses it.
     */
    private static void exitOnDismiss(Activity activity, DialogInterface dialog) {
        activity.onBackPressed();
    }

    /**
     * Same back-press behaviour, attached to the server-message dialog.
     */
    static void exitOnDismissAlt(Activity activity, DialogInterface dialog) {
        activity.onBackPressed();
    }


    /**
     * A Retrofit Call can run only once, so clone builds a fresh copy of the same request. It is
     * enqueued with this callback so its result passes through the same retry logic and counter.
     */
    private void retry(Call<T> call) {
        Call<T> retryCall = call.clone();
        retryCall.enqueue(this);
    }

    private void retryOnFailure(Call<T> call) {
        retry(call);
    }

    /**
     * Shows the error without closing the screen; the dialogs here get a null dismiss listener.
     */
    public void displayFailureMessage(final Activity activity, Response response) {

        WeakReference<Activity> weakReference = new WeakReference<>(activity);

        // An absent activity means there is nowhere to show anything, so the method returns
        // silently.
        if (weakReference.get() == null)
            return;

        if (weakReference.get() instanceof PermissionShareActivity) {
            ((PermissionShareActivity) weakReference.get()).dismissProgress();
        }

        // Fallback text, used when there is no error body or it carries no usable message.
        String msg = weakReference.get().getString(R.string.timeout_msg);

        //If response body is present, try to parse it to error response
        //if successful show the error message

        boolean showDefaultMessage = true;

        // Reading the error body consumes it, and malformed JSON or read errors are logged and
        // leave the fallback message in place.
        try {
            if (response != null && response.errorBody() != null) {
                ErrorResponse errorResponse = GsonProvider.getInstance().getGson().fromJson(response.errorBody().string(), ErrorResponse.class);

                if (errorResponse != null && !TextUtils.isEmpty(errorResponse.getErrorMessage())) {
                    msg = errorResponse.getErrorMessage();
                    showDefaultMessage = false;
                }
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }

        // No dialog is shown on a finishing activity, and none is shown when
        // showNoInternetIfOffline returns true.
        if (!weakReference.get().isFinishing()) {
            if (!NetUtil.showNoInternetIfOffline(weakReference.get())) {
                // The fallback text gets the unknown-error title; a server message is shown
                // through the ForResult dialog instead.
                if (showDefaultMessage) {
                    DialogUtil.showSingleButtonDialogWithListener(weakReference.get(),
                            weakReference.get().getString(R.string.unknown_error_title), msg, null);
                } else {
                    DialogUtil.showSingleButtonDialogForResult(weakReference.get(), msg, null);
                }
            }
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        retryCount++;
        if (retryCount <= RETRY_COUNT) {
            // Math.max keeps the exponent non-negative, so the delay is never below 300 ms.
            int delay = (int) (RETRY_DELAY * Math.pow(2.0, Math.max(0, retryCount - 1)));
            new Handler().postDelayed(() -> retryOnFailure(call), delay);
        } else {
            onFailure(t);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        // A null response is passed to the subclass as-is rather than inspected.
        if (response == null) {
            onResponse(response);
            return;
        }

        if (response.isSuccessful()) {
            onResponse(response);
        } else {
            if (response.code() == 401) {

                // On a 401 within the limit, re-login and retry. Past the limit, the 401 response
                // is forwarded to the subclass.
                if (++retryCount <= RETRY_COUNT) {

                    // Any outcome other than a successful login whose body action equals "success"
                    // (case-insensitively) hands the original 401 response, not the login
                    // response, to the subclass.
                    RetrofitApiBuilder.getInstance().doAutoLogin(new Callback<LoginResponse>() {
                        @Override
                        public void onResponse(Call<LoginResponse> loginCall, Response<LoginResponse> loginResponse) {

                            if (loginResponse != null && loginResponse.isSuccessful()) {
                                if (loginResponse.body() != null && loginResponse.body().action.equalsIgnoreCase("success")) {
                                    // The login flag and persistentTicket are written before
                                    // retry(call), so they are stored by the time the original
                                    // request is replayed.
                                    AppPreferences.getEditor().putBoolean("isLogin", true);
                                    AppPreferences.getEditor().apply();

                                    AppPreferences.getEditor().putString("persistentTicket", loginResponse.body().persistentTicket).apply();

                                    // The replay uses the same counter, so a second 401 makes
                                    // ++retryCount equal 2, which exceeds the limit and is
                                    // forwarded instead of logging in again in a loop.
                                    retry(call);
                                } else {
                                    HSRetrofitCallback.this.onResponse(response);
                                }
                            } else {
                                HSRetrofitCallback.this.onResponse(response);
                            }
                        }

                        @Override
                        public void onFailure(Call<LoginResponse> call, Throwable t) {
                            HSRetrofitCallback.this.onResponse(response);
                        }
                    });
                } else {
                    onResponse(response);
                }

            } else {
                onResponse(response);
            }

        }


    }

    /**
     * Variant where the dialogs close the screen when dismissed, and an offline state can close it
     * at once.
     */
    public void displayFailureMessage(final Activity activity, Response response, boolean handleBackPress) {

        WeakReference<Activity> weakReference = new WeakReference<>(activity);

        if (weakReference.get() == null)
            return;

        if (weakReference.get() instanceof PermissionShareActivity) {
            ((PermissionShareActivity) weakReference.get()).dismissProgress();
        }

        String msg = weakReference.get().getString(R.string.timeout_msg);
        //If response body is present, try to parse it to error response
        //if successful show the error message
        boolean showDefaultMessage = true;

        try {
            if (response != null && response.errorBody() != null) {
                ErrorResponse errorResponse = GsonProvider.getInstance().getGson().fromJson(response.errorBody().string(), ErrorResponse.class);
                if (errorResponse != null && !TextUtils.isEmpty(errorResponse.getErrorMessage())) {
                    msg = errorResponse.getErrorMessage();
                    showDefaultMessage = false;
                }
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }

        // showNoInternetIfOffline is evaluated before handleBackPress, so it runs even when
        // handleBackPress is false; the back press happens only when both are true.
        if (NetUtil.showNoInternetIfOffline(weakReference.get()) && handleBackPress) {
            activity.onBackPressed();
        }

        if (!weakReference.get().isFinishing()) {
            // Offline is checked a second time here, so an offline device gets no error dialog on
            // top of the back press.
            if (!NetUtil.showNoInternetIfOffline(weakReference.get())) {
                if (showDefaultMessage) {
                    DialogUtil.showSingleButtonDialogWithListener(weakReference.get(),
                            weakReference.get().getString(R.string.unknown_error_title), msg, dialog -> exitOnDismiss(activity, dialog));
                } else {
                    DialogUtil.showSingleButtonDialogForResult(weakReference.get(), msg, dialog -> exitOnDismissAlt(activity, dialog));
                }
            }
        }

    }
}
