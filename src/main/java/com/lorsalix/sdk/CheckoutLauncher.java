/*
 * Process-wide singleton that takes a merchant's checkout JSON and maps it with Gson onto
 * CheckoutData. It checks the required fields and then either sends a failure message to the
 * listener or starts LorsaLixActivity with the data as the "checkout_data" extra. The context and
 * listener from the latest call stay in public fields that other classes read later, for example
 * CancelPaymentClickListener, so startCheckout must run before any of them reports a result.
 */
package com.lorsalix.sdk;

import android.content.Context;
import android.content.Intent;

import com.lorsalix.sdk.api.models.CheckoutData;
import com.google.gson.Gson;

import in.zennobex.android.activity.LorsaLixPaymentHandler;

import org.json.JSONObject;

public final class CheckoutLauncher {
    /**
     * Created eagerly, so getInstance never returns null and needs no locking.
     */
    private static CheckoutLauncher instance = new CheckoutLauncher();
    public CheckoutCallback callback;
    public Context context;
    /**
     * Set on each request that passes validation, just before launch.
     */
    private String platform = "native_android";

    private CheckoutLauncher() {
    }

    public static CheckoutLauncher getInstance() {
        return instance;
    }

    /**
     * Validates the request and either reports the first missing field to the listener or launches
     * LorsaLixActivity; exactly one of the two happens per call.
     */
    public final void startCheckout(Context context, LorsaLixPaymentHandler.ResultListener listener, JSONObject jsonObject) {
        String str = null;
        // Each launched request is marked non-production; OtpFragment later picks its API service
        // from this flag.
        Boolean isProduction = Boolean.FALSE;
        // Stored before validation, so even a rejected request replaces the previous context and
        // listener.
        this.context = context;
        this.callback = listener;
        // Gson ignores unknown keys, and a missing key leaves its field null, which the checks
        // below catch.
        CheckoutData checkoutData = (CheckoutData) new Gson().fromJson(jsonObject.toString(), CheckoutData.class);
        // Any order type other than "non-gk" (case ignored, so "NON-GK" also matches) takes the
        // full check, including a null type or null data.
        if (checkoutData == null || checkoutData.getOrderType() == null || !checkoutData.getOrderType().equalsIgnoreCase("non-gk")) {
            // Checks run in this order and only the first failure is reported; data missing both
            // merchant id and total yields "invalid merchant id".
            if (checkoutData == null) {
                str = "invalid checkout request data";
            } else if (isNullOrEmpty(checkoutData.getLorsalixOid())) {
                str = "invalid lorsalix order id";
            } else if (isNullOrEmpty(checkoutData.getMid())) {
                str = "invalid merchant id";
            } else if (isNullOrEmpty(checkoutData.getMoid())) {
                str = "invalid merchant order id";
            } else if (isNullOrEmpty(checkoutData.getOrderType())) {
                str = "invalid order type";
            } else if (isNullOrEmpty(checkoutData.getTotal())) {
                str = "invalid total amount";
            } else if (isNullOrEmpty(checkoutData.getRequestId())) {
                str = "invalid request id";
            }
            if (str != null) {
                ((LorsaLixPaymentHandler.ResultListener) this.callback).onFailure(str);
            } else {
                checkoutData.setPlatform(this.platform);
                checkoutData.setIsProduction(isProduction);
                Intent intent = new Intent(context, LorsaLixActivity.class);
                intent.putExtra("checkout_data", checkoutData);
                this.context.startActivity(intent);
            }
        } else {
            // Non-LorsaLix orders only need the merchant order id and request id
            if (isNullOrEmpty(checkoutData.getMoid())) {
                // Order id, merchant id and total are not required here, so a "non-gk" request
                // carrying only moid and requestId is launched.
                str = "invalid merchant order id";
            } else if (isNullOrEmpty(checkoutData.getRequestId())) {
                str = "invalid request id";
            }
            if (str != null) {
                ((LorsaLixPaymentHandler.ResultListener) this.callback).onFailure(str);
            } else {
                checkoutData.setPlatform(this.platform);
                checkoutData.setIsProduction(isProduction);
                Intent intent = new Intent(context, LorsaLixActivity.class);
                intent.putExtra("checkout_data", checkoutData);
                this.context.startActivity(intent);
            }
        }
    }

    /**
     * Treats null and "" alike; a whitespace-only string such as " " counts as present.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
