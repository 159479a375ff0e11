/*
 * Reacts to payment status responses for PaymentStateActivity. A pending status schedules another
 * status check with an interval derived from the response, and any other status goes to
 * handlePaymentResult with the chosen payment methods as JSON. Null values are skipped.
 */
package `in`.zennobex.android.hscheckout.ui

import com.google.gson.Gson
import `in`.zennobex.android.hscheckout.data.model.PaymentStatus
import `in`.zennobex.android.hscheckout.data.model.PaymentStatusResponse
import kotlinx.coroutines.flow.FlowCollector

class PaymentStatusCollector(private val activity: PaymentStateActivity) : FlowCollector<PaymentStatusResponse?> {
    override suspend fun emit(value: PaymentStatusResponse?) {
        value?.let {
            // Only PENDING keeps polling; every other status ends it by handing over the result.
            if (it.paymentStatusEnum == PaymentStatus.PENDING) {
                // Integer division when both are Int. For example, totalTime 60 and retryTime 5
                // give 12. A retry time below one is treated as one.
                val interval = (it.totalTime / it.retryTime.coerceAtLeast(1))
                activity.schedulePayStatusWork(interval)
            } else {
                // A null list of selected methods is serialised by Gson as "null".
                activity.handlePaymentResult(
                    it.paymentStatusEnum,
                    it.error,
                    Gson().toJson(it.userSelectedPaymentMethods)
                )
            }
        }
    }
}
