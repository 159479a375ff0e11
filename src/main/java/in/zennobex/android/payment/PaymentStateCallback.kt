/*
 * Routes the payment SDK's events for PaymentStateActivity by their event field alone. Event names
 * other than process_result and log_stream are ignored.
 */
package `in`.zennobex.android.payment

import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
import `in`.zennobex.android.payment.PaymentStateActivity.Companion.onDortarixExited
import `in`.zennobex.android.payment.PaymentStateActivity.Companion.trackJsonEvent
import `in`.zennobex.android.util.CrashLogger
import org.json.JSONObject

/**
 * Dortarix SDK callbacks of the legacy payment screen: a process result that the user aborted or
 * backed out of dismisses the screen, every other result asks the server for the order status;
 * log_stream entries are tracked as analytics events.
 */
class PaymentStateCallback(private val activity: PaymentStateActivity) : HyperPaymentsCallbackAdapter() {

    @androidx.annotation.Keep
    override fun onEvent(data: JSONObject?, handler: DortarixResponseHandler?) {
        try {
            // Null data returns at once. A missing event field gives an empty string, which
            // matches no branch.
            when (data?.optString("event") ?: return) {
                "process_result" -> {
                    val status = data.optJSONObject("payload")?.optString("status")
                    // Both parts must hold. An aborted status without the error flag, or a missing
                    // payload that leaves status null, takes the order status path.
                    if (data.optBoolean("error") && (status == "user_aborted" || status == "backpressed")) {
                        activity.onDismissRequested()
                    } else {
                        activity.onDortarixExited()
                    }
                }

                "log_stream" -> activity.trackJsonEvent(data.optJSONObject("payload"))
            }
        } catch (e: Exception) {
            // Nothing is thrown back into the SDK.
            CrashLogger.logException(e)
        }
    }
}
