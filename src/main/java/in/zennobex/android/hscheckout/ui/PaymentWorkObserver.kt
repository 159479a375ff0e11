/*
 * Reacts to each WorkInfo update by reading the worker's output data, and can be passed anywhere a
 * (WorkInfo) -> Unit function is expected. An "errorData" string is parsed into ErrorInfo and
 * passed, with the cards value, to handlePaymentResult; a "paymentStatus" string refreshes the
 * status on success, or emits an order failed or pending event and shows the result screen. The
 * two checks are independent, so output holding both keys runs both paths.
 */
package `in`.zennobex.android.hscheckout.ui

import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import androidx.work.hasKeyWithValueOfType
import com.google.gson.Gson
import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator
import `in`.zennobex.android.hscheckout.data.model.ErrorInfo

class PaymentWorkObserver(private val activity: PaymentStateActivity) : (WorkInfo) -> Unit {

    override fun invoke(info: WorkInfo) {
        if (info.outputData.hasKeyWithValueOfType<String>("errorData")) {
            activity.handlePaymentResult(
                null,
                Gson().fromJson(
                    info.outputData.getString("errorData"),
                    ErrorInfo::class.java
                ),
                Gson().fromJson(
                    info.outputData.getString("cards"),
                    String::class.java
                )
            )
        }

        if (info.outputData.hasKeyWithValueOfType<String>("paymentStatus")) {
            val cards = info.outputData.getString("cards")
            // Any other status value leads to no action.
            when (info.outputData.getString("paymentStatus")) {
                "SUCCESS" -> {
                    // Success refreshes the payment status instead of showing the result screen
                    // directly.
                    activity.refreshPaymentStatus()
                }

                "FAILURE" -> {
                    CheckoutEventsCommunicator.emitCheckoutEvent(
                        activity.lifecycleScope,
                        CheckoutEventsCommunicator.CheckoutEvent.OrderFailedEvent(
                            cards = cards
                        )
                    )
                    activity.showResultScreen()
                }

                "PENDING" -> {
                    CheckoutEventsCommunicator.emitCheckoutEvent(
                        activity.lifecycleScope,
                        CheckoutEventsCommunicator.CheckoutEvent.OrderPendingEvent(cards = cards)
                    )
                    activity.showResultScreen()
                }
            }
        }
    }
}
