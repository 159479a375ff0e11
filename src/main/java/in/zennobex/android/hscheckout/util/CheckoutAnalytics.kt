/*
 * Builds analytics parameter maps for the payment and review steps of checkout and emits each one
 * as a TrackEvent through CheckoutEventsCommunicator in the given lifecycle scope. Each tracker
 * starts from from_screen and message and adds its step's fields. It then merges the message-bar
 * fields from buildMessageParams last. The success flag picks the event name and is also passed
 * into the event.
 */
package `in`.zennobex.android.hscheckout.util

import androidx.lifecycle.LifecycleCoroutineScope
import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator
import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator.CheckoutEvent
import `in`.zennobex.android.hscheckout.data.model.BuyNowResponse

internal object CheckoutAnalytics {

    /**
     * Prefers the single messageBar over the messageBars list. With neither, or with a null
     * response, it reports count "0" and message_bar "none". message_count is a String in the
     * single and empty cases but an Int size in the list case; for example, two bars give 2.
     */
    private fun buildMessageParams(response: BuyNowResponse?): MutableMap<String, Any?> {
        val messageMap = mutableMapOf<String, Any?>()
        val messageBar = response?.messageBar
        if(messageBar != null) {
            messageMap["message_count"] = "1"
            messageMap["message_bar"] = arrayOf(messageBar.message)
        } else {
            val messageBars = response?.messageBars
            if(messageBars != null) {
                messageMap["message_count"] = messageBars.size
                messageMap["message_bar"] = messageBars.map { it.message }
            } else {
                messageMap["message_count"] = "0"
                messageMap["message_bar"] = "none"
            }
        }
        return messageMap
    }

    fun trackPayment(
        success: Boolean,
        coroutineScope: LifecycleCoroutineScope,
        message: String?
    ) {
        val messageMap = mapOf<String, Any?>(
            "from_screen" to "Checkout Dortarix",
            "message" to message
        ).toMutableMap()
        // Passing null means payment events always carry message_count "0" and message_bar "none".
        messageMap.putAll(buildMessageParams(null))
        val where = if(success) "checkout_payment" else "checkout_payment_failed"
        CheckoutEventsCommunicator.emitCheckoutEvent(
            coroutineScope,
            CheckoutEvent.TrackEvent(where, messageMap, success)
        )
    }

    fun trackReview(
        success: Boolean,
        coroutineScope: LifecycleCoroutineScope,
        message: String?,
        response: BuyNowResponse?,
        isBuyNow: Boolean?
    ) {
        val messageMap = mapOf<String, Any?>(
            "from_screen" to "Checkout Review",
            "message" to message
        ).toMutableMap()
        // A null isServicable or canCod counts as "No", the same as false.
        response?.address?.let {
            messageMap["delivery_city"] = it.city
            messageMap["state"] = it.state
            messageMap["pincode"] = it.zipCode
            messageMap["delivery_available"] = if(it.isServicable == true) "Yes" else "No"
            messageMap["cod_available"] = if(it.canCod == true) "Yes" else "No"
        }
        response?.paymentDetails?.let {
            messageMap["payment_mode"] = it.paymentMode
        }
        if(isBuyNow == true) {
            messageMap["source"] = "buynow"
        }
        // When paymentDetails is null the test is null != "POL", so payment_mode is added with a
        // null value. For "POL" the value set above stays.
        if(response?.paymentDetails?.paymentMode != "POL") {
            messageMap["payment_mode"] = response?.paymentDetails?.paymentMode
        }
        messageMap.putAll(buildMessageParams(response))
        val where = if(success) "checkout_review" else "checkout_review_failed"
        CheckoutEventsCommunicator.emitCheckoutEvent(
            coroutineScope,
            CheckoutEvent.TrackEvent(where, messageMap, success)
        )
    }
}
