/*
 * Handles the server reply to placing a guest checkout order and reports it to a bridge callback
 * that may be null. A "failure" action that carries a dialog is handed to finishWithDialog and
 * returns. Otherwise any non-null body is turned into JSON and passed to the callback. If its
 * action is "success", the confirmation screen opens with the order id and barcode from the reply
 * and the activity finishes. Unlike the cash-on-delivery handler, a successful order resolves the
 * callback before navigating. Both early returns skip clearing the place-order-started state.
 */
package `in`.zennobex.android.activity

import `in`.zennobex.android.api.response.PlaceOrderResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.common.util.GsonProvider
import `in`.zennobex.android.util.CrashLogger
import retrofit2.Response

class GuestCheckoutOrderCallback(
    val activity: ReviewGuestCheckoutActivity,
    val callback: net.mischneider.MSREventBridgeReceiverCallback?,
) : HSRetrofitCallback<PlaceOrderResponse>() {

    public override fun onResponse(response: Response<PlaceOrderResponse>?) {
        if (response == null || !response.isSuccessful) {
            displayFailureMessage(activity, response)
            ReviewGuestCheckoutActivity.resolveCallback(callback, null)
        } else if (response.body() != null &&
            "failure".equals(response.body()!!.action, ignoreCase = true) && response.body()!!.dialog != null
        ) {
            ReviewGuestCheckoutActivity.finishWithDialog(activity, response.body()!!.dialog, callback)
            return
        } else {
            val placeOrderResponse = response.body()
            if (placeOrderResponse != null) {
                // Serialization runs for every non-null body, "success" included. If it throws, a
                // failure message and null are given, yet a "success" body still goes on to the
                // confirmation screen below.
                try {
                    val responseString = GsonProvider.getInstance().gson.toJson(placeOrderResponse)
                    ReviewGuestCheckoutActivity.resolveCallback(
                        callback,
                        ReviewGuestCheckoutActivity.toWritableMap(responseString),
                    )
                } catch (exception: Exception) {
                    CrashLogger.logException(exception)
                    displayFailureMessage(activity, response)
                    ReviewGuestCheckoutActivity.resolveCallback(callback, null)
                }
                if ("success".equals(placeOrderResponse.action, ignoreCase = true)) {
                    // Here the order id is read from the reply, not passed in by the caller.
                    val orderId = placeOrderResponse.orderId
                    val barCode = placeOrderResponse.orderBarcode
                    val addressType = ReviewGuestCheckoutActivity.getAddressType(activity)
                    val cardType = ReviewGuestCheckoutActivity.getCardType(activity)
                    val paymentRetryCount = ReviewGuestCheckoutActivity.getPaymentRetryCount(activity)
                    OrderConfirmationActivityNew.launchWithDefaults(activity, orderId, barCode, addressType, cardType, paymentRetryCount, false)
                    activity.finish()
                    return
                }
            } else {
                displayFailureMessage(activity, response)
                ReviewGuestCheckoutActivity.resolveCallback(callback, null)
            }
        }

        ReviewGuestCheckoutActivity.clearPlaceOrderStarted(activity)
    }

    /**
     * The order of steps here is: clear the started state, show the message, then resolve the
     * callback with null.
     */
    public override fun onFailure(exception: Throwable) {
        ReviewGuestCheckoutActivity.clearPlaceOrderStarted(activity)
        displayFailureMessage(activity, null)
        ReviewGuestCheckoutActivity.resolveCallback(callback, null)
    }
}
