package `in`.zennobex.android.hscheckout.ui

import com.google.gson.Gson
import `in`.zennobex.android.hscheckout.data.model.PaymentStatus
import `in`.zennobex.android.hscheckout.data.model.PaymentStatusResponse
import kotlinx.coroutines.flow.FlowCollector

class PaymentStatusEmitter(private val activity: PaymentStateActivity) : FlowCollector<PaymentStatusResponse?> {
    override suspend fun emit(value: PaymentStatusResponse?) {
        value?.let {
            if (it.paymentStatusEnum == PaymentStatus.PENDING) {
                // Integer division when both are Int. For example, totalTime 60 and retryTime 5
                // give 12.
                val interval = (it.totalTime / it.retryTime)
                PaymentStateActivity.schedulePayStatusWork(activity, interval)
            } else {
                // A null list of selected methods is serialised by Gson as "null".
                PaymentStateActivity.handlePaymentResult(
                    activity,
                    payMethod = it.paymentStatusEnum,
                    error = it.error,
                    cards = Gson().toJson(it.userSelectedPaymentMethods)
                )
            }
        }
    }
}
