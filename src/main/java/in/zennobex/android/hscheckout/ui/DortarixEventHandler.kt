/*
 * Routes each SDK callback by its "event" field: initiation results are recorded in analytics,
 * process results either reload the payment status or dismiss the payment screen, and log streams
 * become tracked checkout events. Every action goes through the PaymentStateActivity given to the
 * constructor, and events are emitted in its lifecycleScope. An exception raised while handling a
 * callback is caught and emitted as an exception event rather than thrown back to the SDK.
 */
package `in`.zennobex.android.hscheckout.ui

import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator
import `in`.zennobex.android.hscheckout.util.CheckoutAnalytics
import `in`.zennobex.android.hscheckout.util.toMap
import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
import org.json.JSONObject

/**
 * Receives Dortarix SDK callbacks and turns them into analytics events, status reloads or dismissal
 * of the payment screen.
 */
class DortarixEventHandler(private val activity: PaymentStateActivity) : HyperPaymentsCallbackAdapter() {
    /**
     * Keeps this override from being removed or renamed by code shrinking, since the SDK reaches
     * it only through the adapter.
     */
    @androidx.annotation.Keep
    override fun onEvent(data: JSONObject?, handler: DortarixResponseHandler?) {
        try {
            // Only a null callback object returns early; a missing "event" key gives an empty
            // string, which matches no branch and does nothing.
            val event = data?.optString("event") ?: return
            when (event) {
                "initiate_result" -> {
                    CheckoutAnalytics.trackPayment(
                        true, activity.lifecycleScope, "Dortarix Initiated"
                    )
                }

                "process_result" -> {
                    // A missing "error" flag reads as false, so the callback is handled as a
                    // success.
                    val isError = data.optBoolean("error")
                    val payload = data.optJSONObject("payload")
                    // Status is null when the payload is absent; on the success path that falls
                    // into the else branch and still reloads.
                    var status = payload?.optString("status")

                    // Every status on the success path, including null, ends in the same payment
                    // status reload.
                    if (!isError) {
                        when (status) {
                            "charged" -> { // when order paid
                                activity.loadPaymentStatus()
                            }

                            "cod_initiated" -> {
                                // when order is placed for cod
                                activity.loadPaymentStatus()
                            }

                            else -> { // when order pending
                                // when payment is pending
                                activity.loadPaymentStatus()
                            }
                        }

                    } else {
                        // payment failed or initiated
                        CheckoutAnalytics.trackPayment(
                            false,
                            activity.lifecycleScope,
                            status
                        )

                        // With a status, only "user_aborted" and "backpressed" dismiss the screen;
                        // every other value, listed or not, reloads the payment status.
                        status?.let {
                            when (status) {
                                "user_aborted" -> { // payment declined in payment wallet
                                    activity.onDismissRequested()
                                }

                                "api_failure" -> { // in dortarix
                                    activity.loadPaymentStatus()
                                }

                                "pending_vbv" -> { // when order pending
                                    activity.loadPaymentStatus()
                                }

                                "backpressed" -> { // when back clicked on payment page
                                    activity.onDismissRequested()
                                }

                                "authorizing" -> { // when order pending
                                    activity.loadPaymentStatus()
                                }

                                "authorization_failed" -> {
                                    activity.loadPaymentStatus()
                                }

                                "authentication_failed" -> {
                                    activity.loadPaymentStatus()
                                }

                                else -> {
                                    activity.loadPaymentStatus()
                                }
                            }
                            // Returning here keeps the fallback reload below from running a second
                            // time, so that reload only handles a null status.
                            return

                        }
                        // unhandled case
                        activity.loadPaymentStatus()
                    }

                }

                "log_stream" -> {
                    // Log entries whose payload lacks a JSON object under "value" are dropped; a
                    // missing label becomes an empty string.
                    data.optJSONObject("payload")?.let { payload ->
                        val label = payload.optString("label")
                        val value = payload.optJSONObject("value")

                        // log metrics here
                        value?.let {
                            val map: Map<String, Any?> = value.toMap()
                            CheckoutEventsCommunicator.emitCheckoutEvent(
                                activity.lifecycleScope,
                                CheckoutEventsCommunicator.CheckoutEvent.TrackEvent(
                                    label, map, true
                                )
                            )
                        }
                    }

                }
            }
        } catch (e: Exception) {
            // Covers failures from any branch, such as analytics calls or map conversion, so they
            // are reported as events instead of propagating.
            CheckoutEventsCommunicator.emitCheckoutEvent(
                activity.lifecycleScope,
                CheckoutEventsCommunicator.CheckoutEvent.ExceptionEvent(
                    exception = e
                )
            )
        }
    }
}
