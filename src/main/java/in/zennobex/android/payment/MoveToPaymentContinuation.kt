/*
 * Forwards the SDK payload from the activity's dortaRixResponse to its hyperServicesHolder as a
 * JSONObject. If there is no response, the activity is marked as exited from Dortarix instead.
 */
package `in`.zennobex.android.payment

import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class MoveToPaymentContinuation(private val activity: PaymentStateActivity) {
    operator fun invoke() {
        activity.dortaRixResponse?.let { dortaRixResponse ->
            val sdkPayload = dortaRixResponse.sdkPayload
            sdkPayload?.let {
                val json = try {
                    // The payload is serialized with Gson and parsed again, so org.json receives a
                    // generic JSON tree. If parsing fails, an empty object is sent.
                    JSONObject(Gson().toJsonTree(it).toString())
                } catch (e: JSONException) {
                    JSONObject()
                }
                activity.hyperServicesHolder?.process(json)
            }
        } ?: activity.markExitedFromDortarix()
    }
}
