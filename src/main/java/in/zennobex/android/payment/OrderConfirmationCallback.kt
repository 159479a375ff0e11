/*
 * Handles the order confirmation fetched after payment. onResponse takes the body only from a
 * successful response and tracks the order. It then launches the confirmation screen for the order
 * id, sets the result and finishes the payment activity. onFailure, an empty body or missing order
 * details all fall back to the activity's orders listing.
 */
package `in`.zennobex.android.payment

import `in`.zennobex.android.activity.OrderConfirmationActivityNew
import `in`.zennobex.android.api.response.OrderConfirmationResponse
import `in`.zennobex.android.api.rest.HSRetrofitCallback
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.payment.PaymentStateActivity.Companion.trackFacebookCheckout
import `in`.zennobex.android.payment.PaymentStateActivity.Companion.trackOrderCompleted
import `in`.zennobex.android.payment.PaymentStateActivity.Companion.trackOrderPlaced
import `in`.zennobex.android.payment.PaymentStateActivity.Companion.trackProductsOrdered
import `in`.zennobex.android.util.CrashLogger
import retrofit2.Response

/**
 * The confirmation fetched after a successful payment: the order is tracked, the confirmation
 * screen opens and the checkout gets result 1999 (reload the cart and close). A failed call or an
 * answer without order details opens the orders list instead.
 */
class OrderConfirmationCallback(private val activity: PaymentStateActivity) :
    HSRetrofitCallback<OrderConfirmationResponse>() {

    override fun onResponse(response: Response<OrderConfirmationResponse>?) {
        // A null response, a non-2xx status or an empty body all give null here and end in the
        // orders listing.
        val confirmation = response?.takeIf { it.isSuccessful }?.body()
        val orderDetails = confirmation?.orderDetails
        if (orderDetails == null) {
            activity.openOrdersListing()
            return
        }
        // Analytics can never break the result, so its errors are only logged.
        try {
            activity.trackOrderPlaced(confirmation)
            activity.trackProductsOrdered(confirmation)
            activity.trackOrderCompleted(confirmation)
            activity.trackFacebookCheckout()
            // If any tracking call throws, the calls after it, this flag included, are skipped.
            AppPreferences.setOrderPlaced(true)
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
        OrderConfirmationActivityNew.launchWithDefaults(activity, orderDetails.orderId.toLong(), null, null, null, 0, false)
        // The result is set before finish so that the calling screen receives it.
        activity.setResult(1999)
        activity.finish()
    }

    override fun onFailure(t: Throwable) {
        activity.openOrdersListing()
    }
}
