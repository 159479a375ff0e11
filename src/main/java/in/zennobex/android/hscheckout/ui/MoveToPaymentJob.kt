/*
 * Starts payment processing by turning the stored initiate response's SDK payload into a
 * JSONObject through Gson and handing it to the hyper services holder; with no holder, it only
 * flags the activity as exited.
 */
package `in`.zennobex.android.hscheckout.ui

import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class MoveToPaymentJob(private val activity: PaymentStateActivity) {
    fun moveToPayment() {
        val initiateResponse = activity.dortaRixResponse

        val data = initiateResponse?.sdkPayload?.let {
            try {
                JSONObject(
                    Gson().toJsonTree(it)
                        .toString()
                )
            } catch (e: JSONException) {
                // Gson output that is not a JSON object becomes an empty object, which is still
                // passed to the holder.
                JSONObject()
            }
        }

        // With a holder but no payload, nothing is processed and the exit flag stays unchanged.
        activity.hyperServicesHolder?.let { holder ->
            data?.let {
                holder.process(it)
            }
        } ?: run {
            activity.exitedFromDortarix = true
        }
    }
}
