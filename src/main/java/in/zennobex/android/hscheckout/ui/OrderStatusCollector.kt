/*
 * Turns the order statuses collected from a flow into actions on PaymentStateActivity. Every
 * status first goes through reportError. Confirmation then emits an OrderConfirmationEvent, while
 * failure and pending stop all WorkManager work and show the result screen. The collector keeps no
 * state; the order id and bar code are read from the activity when the confirmation arrives.
 */
package `in`.zennobex.android.hscheckout.ui

import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator
import `in`.zennobex.android.hscheckout.data.model.ErrorInfo
import `in`.zennobex.android.hscheckout.util.OrderStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each status reports the message in second first, then drives the confirmation or result screen.
 * A null pair is ignored.
 */
class OrderStatusCollector(private val activity: PaymentStateActivity) : FlowCollector<Pair<OrderStatus, String?>?> {
    override suspend fun emit(value: Pair<OrderStatus, String?>?) {
        value?.let {
            when (it.first) {
                // Confirmation neither cancels work nor shows the result screen in this collector.
                OrderStatus.ORDER_CONFIRMED -> {
                    // For confirmation, second is also passed on as cards in the event.
                    activity.reportError(it.second)
                    // Read when the status arrives, so they must already be set on the activity by
                    // then.
                    val orderId = activity.orderId
                    val barCode = activity.orderBarCode

                    CheckoutEventsCommunicator.emitCheckoutEvent(
                        activity.lifecycleScope,
                        CheckoutEventsCommunicator.CheckoutEvent.OrderConfirmationEvent(
                            activity,
                            orderId = orderId,
                            barCode = barCode,
                            cards = it.second,
                        )
                    )
                }

                OrderStatus.ORDER_FAILED -> {
                    activity.reportError(it.second)
                    CheckoutEventsCommunicator.emitCheckoutEvent(
                        activity.lifecycleScope,
                        CheckoutEventsCommunicator.CheckoutEvent.OrderFailedEvent(
                            errorInfo = ErrorInfo(errorMessage = it.second),
                            cards = null,
                        )
                    )
                    // cancelAllWork cancels every unfinished WorkManager job of the app, not only
                    // status polling, before the result screen appears.
                    activity.workManager.cancelAllWork()
                    activity.showResultScreen()
                }

                OrderStatus.ORDER_PENDING -> {
                    // Pending emits no event and only shows the result screen.
                    activity.reportError(it.second)
                    activity.workManager.cancelAllWork()
                    activity.showResultScreen()
                }
            }
        }
    }
}
