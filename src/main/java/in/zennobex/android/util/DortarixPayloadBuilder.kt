/*
 * Builds a two-level JSON request. The outer object holds a random request id, a service name and
 * the inner payload; the inner payload holds the action, log level, merchant and client ids and
 * environment as fixed strings. A JSON error is printed and the object built so far is returned,
 * so the method never throws.
 */
package `in`.zennobex.android.util

import org.json.JSONObject
import java.util.UUID

/**
 * Builds the Dortarix SDK initiate request, the same payload the new checkout payment screen
 * sends (merchant and client ids are the code's placeholders).
 */
object DortarixPayloadBuilder {

    /** A fresh random request id per call, so each initiation request is distinct. */
    fun createInitiateRequest(): JSONObject {
        val initiatePayload = JSONObject()
        val innerPayload = JSONObject()
        try {
            innerPayload.put("action", "initiate")
            innerPayload.put("logLevel", "1")
            innerPayload.put("merchantId", "YOUR_MERCHANT_ID")
            innerPayload.put("clientId", "YOUR_CLIENT_ID")
            innerPayload.put("environment", "production")
            initiatePayload.put("requestId", "" + UUID.randomUUID())
            initiatePayload.put("service", "in.dortarix.hyperpay")
            initiatePayload.put("payload", innerPayload)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return initiatePayload
    }
}
