/*
 * Turns the output of a finished WorkManager job into an action on the payment screen. An
 * "errorData" string is decoded into an Error and passed to handlePaymentResult. A "paymentStatus"
 * string then opens order confirmation, or records a failure or pending status and opens the
 * orders list.
 */
package `in`.zennobex.android.payment

import androidx.work.WorkInfo
import com.google.gson.Gson
import `in`.zennobex.android.api.response.Error
import `in`.zennobex.android.payment.PaymentStateActivity.Companion.handlePaymentResult

class PaymentStatusHandler(private val activity: PaymentStateActivity): Function1<WorkInfo, Unit> {

    override fun invoke(workInfo: WorkInfo) {
        var error: Error? = null
        var cards: String? = null

        // Both checks run independently. Output that carries both errorData and paymentStatus is
        // handled twice, and the Error decoded here is passed on to the tracking calls below.
        if (workInfo.outputData.hasKeyWithValueOfType("errorData", String::class.java)) {
            error = Gson().fromJson(workInfo.outputData.getString("errorData"), Error::class.java)
            // Here "cards" is read as a JSON string and decoded with Gson, while the paymentStatus
            // branch reads it as a raw string.
            cards = Gson().fromJson(workInfo.outputData.getString("cards"), String::class.java)
            activity.handlePaymentResult(null, error, cards)
        }

        if (workInfo.outputData.hasKeyWithValueOfType("paymentStatus", String::class.java)) {
            cards = workInfo.outputData.getString("cards")
            val paymentStatus = workInfo.outputData.getString("paymentStatus")

            if (paymentStatus != null) {
                // Any status other than these three strings, including a different letter case,
                // matches no branch and does nothing.
                when (paymentStatus) {
                    "SUCCESS" -> activity.fetchOrderConfirmation()
                    "FAILURE" -> {
                        PaymentStateActivity.trackOrderFailed(error, cards)
                        activity.openOrdersListing()
                    }
                    "PENDING" -> {
                        PaymentStateActivity.trackOrderPending(error, cards)
                        activity.openOrdersListing()
                    }
                }
            }
        }
    }
}
