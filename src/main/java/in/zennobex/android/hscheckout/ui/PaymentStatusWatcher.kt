/*
 * Suspends while collecting the view model's payment status responses, handing each to a
 * PaymentStatusCollector.
 */
package `in`.zennobex.android.hscheckout.ui

class PaymentStatusWatcher(private val activity: PaymentStateActivity) {
    suspend fun listenForPaymentStatus() {
        activity.paymentViewModel.paymentStatusResponse.collect(
            PaymentStatusCollector(activity)
        )
    }
}
