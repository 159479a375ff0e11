/*
 * Closes the dialog, reports the payment as cancelled to the merchant's listener, disposes the
 * activity's pending Rx work and finishes the activity.
 */
package com.lorsalix.sdk;

import android.app.Dialog;
import android.view.View;

import in.zennobex.android.activity.LorsaLixPaymentHandler;

public final class CancelPaymentClickListener implements View.OnClickListener {
    public final LorsaLixActivity activity;
    public final Dialog dialog;

    public CancelPaymentClickListener(LorsaLixActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        ((LorsaLixPaymentHandler.ResultListener) CheckoutLauncher.getInstance().callback).onFailure("Payment cancelled by user by pressing back button.");
        LorsaLixActivity lorsaLixActivity = this.activity;
        LorsaLixActivity.getCompositeDisposable(lorsaLixActivity).dispose();
        lorsaLixActivity.finish();
    }
}
