/*
 * Handles the server reply to placing a cash-on-delivery order from the guest checkout screen. A
 * successful reply whose action is "success" opens the order confirmation screen and finishes the
 * activity, and on that path the bridge callback is never resolved. Any other successful body is
 * tagged with a source, turned into JSON and passed back through the callback. A null,
 * unsuccessful or bodyless reply, or a network failure, resolves the callback with null and shows
 * a failure message. Every path except the "success" one ends by clearing the activity's
 * place-order-started state.
 */
package `in`.zennobex.android.activity

import android.util.Log
import `in`.zennobex.android.api.response.PlaceOrderResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.common.util.GsonProvider
import `in`.zennobex.android.util.CrashLogger
import retrofit2.Response

/**
 * orderId comes from the caller and is the id the confirmation screen receives, not one read from
 * the reply.
 */
class CodOrderCallback(
    val activity: ReviewGuestCheckoutActivity,
    val orderId: Long,
    val callback: net.mischneider.MSREventBridgeReceiverCallback,
) : HSRetrofitCallback<PlaceOrderResponse>() {
    public override fun onResponse(response: Response<PlaceOrderResponse>?) {
        if (response == null || !response.isSuccessful) {
            ReviewGuestCheckoutActivity.resolveCallback(callback, null)
            displayFailureMessage(activity, response)
        } else {
            val placeOrderResponse = response.body()
            if (placeOrderResponse != null) {
                // The match ignores case, so "SUCCESS" or "Success" also take this path.
                if ("success".equals(placeOrderResponse.action, ignoreCase = true)) {
                    // The LorsaLix step runs only when the response carries details and the feature
                    // flag is on; it does not block navigation.
                    if (placeOrderResponse.goKiwkDetails != null && AppPreferences.featureFlagGoWik) {
                        // Only failures are handled here, by logging the JSON the listener
                        // receives.
                        com.lorsalix.sdk.CheckoutLauncher.getInstance()
                            .startCheckout(
                                activity,
                                object : LorsaLixPaymentHandler.ResultListener {
                                    override fun onFailure(checkoutJson: String) {
                                        Log.e("LorsaLix", checkoutJson)
                                    }
                                },
                                placeOrderResponse.goKiwkDetails,
                            )
                    }

                    val orderBarCode = placeOrderResponse.orderBarcode
                    val addressType = ReviewGuestCheckoutActivity.getAddressType(activity)
                    val cardType = ReviewGuestCheckoutActivity.getCardType(activity)
                    val paymentRetryCount = ReviewGuestCheckoutActivity.getPaymentRetryCount(activity)
                    OrderConfirmationActivityNew.launchWithDefaults(activity, orderId, orderBarCode, addressType, cardType, paymentRetryCount, false)
                    activity.finish()
                    // The return skips clearPlaceOrderStarted below, since the activity is already
                    // finishing.
                    return
                }

                try {
                    // The reply object itself is changed before serializing, so the JSON given to
                    // the callback carries this source value.
                    placeOrderResponse.source = "paymentCod"
                    val responseString = GsonProvider.getInstance().gson.toJson(placeOrderResponse)
                    ReviewGuestCheckoutActivity.resolveCallback(
                        callback,
                        ReviewGuestCheckoutActivity.toWritableMap(responseString),
                    )
                } catch (exception: Exception) {
                    // If serialization or the map conversion throws, the caller gets null and a
                    // failure message, the same as for an unsuccessful reply.
                    CrashLogger.logException(exception)
                    ReviewGuestCheckoutActivity.resolveCallback(callback, null)
                    displayFailureMessage(activity, response)
                }
            } else {
                ReviewGuestCheckoutActivity.resolveCallback(callback, null)
                displayFailureMessage(activity, response)
            }
        }

        ReviewGuestCheckoutActivity.clearPlaceOrderStarted(activity)
    }

    /**
     * A network or conversion failure runs the same steps as the error path, with no response to
     * pass to the message.
     */
    public override fun onFailure(error: Throwable) {
        ReviewGuestCheckoutActivity.resolveCallback(callback, null)
        displayFailureMessage(activity, null)
        ReviewGuestCheckoutActivity.clearPlaceOrderStarted(activity)
    }
}
