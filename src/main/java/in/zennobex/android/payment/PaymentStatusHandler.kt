package `in`.zennobex.android.payment

import androidx.work.c0
import com.google.gson.k
import `in`.zennobex.android.api.response.Error

class PaymentStatusHandler(private val activity: PaymentStateActivity): Function1<c0, Unit> {

    override fun invoke(workInfo: c0) {
        var error: Error? = null
        var cards: String? = null

        // When error data is present the result is reported first; a paymentStatus in the same
        // output is still handled below, so both paths can fire.
        if (workInfo.b().d(Error::class.java, "errorData")) {
            error = k().b(Error::class.java, workInfo.b().c("errorData"))
            cards = k().b(String::class.java, workInfo.b().c("cards"))
            activity.handlePaymentResult(null, error, cards)
        }

        if (workInfo.b().d(String::class.java, "paymentStatus")) {
            cards = workInfo.b().c("cards")
            val paymentStatus = workInfo.b().c("paymentStatus")

            if (paymentStatus != null) {
                // Any status other than these three is ignored and the screen is left as is.
                when (paymentStatus) {
                    "SUCCESS" -> activity.fetchOrderConfirmation()
                    "FAILURE" -> {
                        // error is only non-null here if errorData was also present, otherwise the
                        // failure is tracked without one.
                        activity.trackOrderFailed(error, cards)
                        activity.openOrdersListing()
                    }
                    "PENDING" -> {
                        activity.trackOrderPending(error, cards)
                        activity.openOrdersListing()
                    }
                }
            }
        }
    }
}
