/*
 * Suspends while collecting the view model's order status flow, handing each value to an
 * OrderStatusCollector.
 */
package `in`.zennobex.android.hscheckout.ui

class OrderStatusWatcher(private val activity: PaymentStateActivity) {
    suspend fun listenForOrderStatus() {
        activity.paymentViewModel.orderStatus.collect(
            OrderStatusCollector(activity),
        )

    }
}
