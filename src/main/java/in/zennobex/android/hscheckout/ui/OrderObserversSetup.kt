/*
 * Connects a checkout bottom sheet to flows from its two view models. A payment event starts a
 * payment activity, and a confirmation event asks the payment view model to confirm the placed
 * order. Error strings and message bars are tracked, reported as failed checkout-start events and
 * shown at the top of the checkout list. A checkout response opens the next screen, and the final
 * order status becomes a confirmation or failure event. Each observer class only hands its
 * collector to collect, the collector's emit does the work, and every collector ignores null
 * emissions.
 */
package `in`.zennobex.android.hscheckout.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator
import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator.CheckoutEvent
import `in`.zennobex.android.hscheckout.data.model.CheckoutModel
import `in`.zennobex.android.hscheckout.data.model.ErrorInfo
import `in`.zennobex.android.hscheckout.data.model.MessageBar
import `in`.zennobex.android.hscheckout.domain.model.CheckoutResponse
import `in`.zennobex.android.hscheckout.util.CheckoutAnalytics
import `in`.zennobex.android.hscheckout.util.OrderStatus
import `in`.zennobex.android.hscheckout.viewmodel.HSCheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import `in`.zennobex.android.hscheckout.viewmodel.orderConfirmationCoroutine

internal class OrderObserversSetup(private val fragment: CheckoutBottomSheet) {
    /**
     * Each flow gets its own coroutine because collect suspends until its flow ends or the scope
     * is cancelled. If the six collects shared one coroutine, only the first flow would ever be
     * collected.
     */
    fun setupObservers(scope: CoroutineScope) {
        scope.launch { PaymentFlowObserver(fragment).observe() }
        scope.launch { OrderIdFlowObserver(fragment).observe() }
        scope.launch { ErrorFlowObserver(fragment).observe() }
        scope.launch { MessageListObserver(fragment).observe() }
        scope.launch { AddressFlowObserver(fragment).observe() }
        scope.launch { ResultPairObserver(fragment).observe() }
    }


    private class PaymentFlowObserver(private val fragment: CheckoutBottomSheet) {
        suspend fun observe() {
            fragment.viewModel.moveToPayment.collect(PaymentResultCollector(fragment))
        }
    }

    private class PaymentResultCollector(private val fragment: CheckoutBottomSheet) : FlowCollector<HSCheckoutViewModel.UiEvent.Payment?> {
        override suspend fun emit(result: HSCheckoutViewModel.UiEvent.Payment?) {
            result ?: return
            // The order id and barcode are read from placeOrderResponse when the payment event
            // arrives. If no order has been placed yet, both extras are null.
            Intent(fragment.requireContext(), PaymentStateActivity::class.java).apply {
                putExtra("dortarixResponse", fragment.viewModel.dortaRixResponse)
                putExtra("dortarixPayment", true)
                putExtra("ORDER_ID", fragment.viewModel.placeOrderResponse.value?.orderId)
                putExtra("ORDER_BARCODE",
                    fragment.viewModel.placeOrderResponse.value?.orderBarcode
                )
            }.also {
                // The activity is started from the host activity rather than the fragment, so the
                // result with this request code goes to the activity. When the fragment is
                // detached, activity is null and nothing is started.
                fragment.activity?.startActivityForResult(it, 1998520)
            }
        }
    }

    private class OrderIdFlowObserver(private val fragment: CheckoutBottomSheet) {
        suspend fun observe() {
            fragment.viewModel.moveToConfirmation.collect(OrderIdCollector(fragment))
        }
    }

    private class OrderIdCollector(private val fragment: CheckoutBottomSheet) : FlowCollector<HSCheckoutViewModel.UiEvent.Confirmation?> {
        override suspend fun emit(value: HSCheckoutViewModel.UiEvent.Confirmation?) {
            value ?: return
            // If placeOrderResponse holds no order, confirmation is requested for order id 0L
            // instead of being skipped.
            fragment.paymentViewModel.orderConfirmationCoroutine(orderId = fragment.viewModel.placeOrderResponse.value?.orderId ?: 0L)
        }
    }

    private class ErrorFlowObserver(private val fragment: CheckoutBottomSheet) {
        suspend fun observe() {
            fragment.viewModel.error.collect(ErrorMessageCollector(fragment))
        }
    }

    private class ErrorMessageCollector(private val fragment: CheckoutBottomSheet) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            value?.let {
                // The same error string goes to analytics, to a failed CheckoutStartedEvent
                // carrying the checkout token (null without a shopFloResponse) and to the message
                // bar below.
                CheckoutAnalytics.trackReview(
                    false,
                    fragment.lifecycleScope,
                    it,
                    fragment.buyNowResponse,
                    fragment.fromBuyNow
                )
                CheckoutEventsCommunicator.emitCheckoutEvent(
                    fragment.lifecycleScope, CheckoutEvent.CheckoutStartedEvent(
                        isSuccessful = false,
                        error = value,
                        token = fragment.shopFloResponse?.checkoutToken
                    )
                )

                fragment.binding.actionButton.stopLoading()
                // This error path sets blockTheClicks to true, while the message-list path further
                // down sets it to false.
                fragment.blockTheClicks = true
                val messageBar = MessageBar().apply {
                    message = it
                    markAsError()
                }
                fragment.checkoutAdapter?.let { adapter ->
                    // Drop existing message bars (type 0) and put the new one on top
                    val list = adapter.items?.filterNot { item -> item.type == 0 }?.toMutableList() ?: mutableListOf()
                    list.add(0, CheckoutModel(0, messageBar))
                    adapter.updateItems(list)
                    // Only position 0 is signalled as changed, even though the list may have
                    // shrunk or shifted.
                    adapter.notifyItemChanged(0)
                }
            }
        }
    }

    private class MessageListObserver(private val fragment: CheckoutBottomSheet) {
        suspend fun observe() {
            fragment.viewModel.messageBars.collect(MessageListCollector(fragment))
        }
    }


    private class MessageListCollector(private val fragment: CheckoutBottomSheet) : FlowCollector<List<MessageBar>?> {
        override suspend fun emit(value: List<MessageBar>?) {
            if (!value.isNullOrEmpty()) {
                // Each bar is inserted at its own index, so the bars keep their order at the top.
                // For bars [X, Y] and items [A], the list goes [X, A] and then [X, Y, A]. Existing
                // type-0 entries are not removed here, so a second emission adds further bars.
                value.forEachIndexed { index, messageBar ->
                    CheckoutAnalytics.trackReview(
                        false,
                        fragment.lifecycleScope,
                        messageBar.message,
                        fragment.buyNowResponse,
                        fragment.fromBuyNow
                    )
                    CheckoutEventsCommunicator.emitCheckoutEvent(
                        fragment.lifecycleScope, CheckoutEvent.CheckoutStartedEvent(
                            isSuccessful = false,
                            error = messageBar.message,
                            token = fragment.shopFloResponse?.checkoutToken
                        )
                    )

                    fragment.binding.actionButton.stopLoading()
                    // Clicks are unblocked for every bar, but the action button is disabled only
                    // when a bar's messageType is exactly "ERROR".
                    fragment.blockTheClicks = false
                    if (messageBar.messageType == "ERROR") {
                        fragment.binding.actionButton.disableButton()
                    }
                    fragment.checkoutAdapter?.let { adapter ->
                        val list = adapter.items?.toMutableList() ?: mutableListOf()
                        list.add(index, CheckoutModel(0, messageBar))
                        adapter.updateItems(list)
                        // The change is signalled for the whole list, from 0 to the new size, on
                        // every bar inserted.
                        adapter.notifyItemRangeChanged(0, list.size)
                    }
                }
            }

        }
    }

    private class AddressFlowObserver(private val fragment: CheckoutBottomSheet) {
        suspend fun observe() {
            fragment.viewModel.shopFloResponseFlow.collect(AddressCollector(fragment))
        }
    }

    private class AddressCollector(private val fragment: CheckoutBottomSheet) : FlowCollector<CheckoutResponse?> {
        override suspend fun emit(result: CheckoutResponse?) {
            result?.let {
                // The response is stored on the fragment before openShopFloScreen is called.
                fragment.setCheckoutResponse(it)
                fragment.openShopFloScreen()
            }
        }
    }

    private class ResultPairObserver(private val fragment: CheckoutBottomSheet) {
        suspend fun observe() {
            fragment.paymentViewModel.orderStatus.collect(ResultPairCollector(fragment))
        }
    }

    private class ResultPairCollector(private val fragment: CheckoutBottomSheet) : FlowCollector<Pair<OrderStatus, String?>?> {
        override suspend fun emit(value: Pair<OrderStatus, String?>?) {
            value ?: return

            // Only ORDER_CONFIRMED counts as success; every other status falls to the failure
            // branch.
            when (value.first) {
                OrderStatus.ORDER_CONFIRMED -> {
                    // A message that comes with a confirmed status is still sent as a
                    // TrackErrorEvent before the confirmation event.
                    value.second?.let {
                        CheckoutEventsCommunicator.emitCheckoutEvent(
                            fragment.lifecycleScope,
                            CheckoutEvent.TrackErrorEvent(it)
                        )
                    }
                    CheckoutEventsCommunicator.emitCheckoutEvent(
                        fragment.lifecycleScope, CheckoutEvent.OrderConfirmationEvent(
                            fragment.requireActivity(),
                            fragment.viewModel.placeOrderResponse.value?.orderId,
                            fragment.viewModel.placeOrderResponse.value?.orderBarcode,
                            value.second
                        )
                    )
                    // The checkout is over, as after a paid order: the cart reloads.
                    fragment.checkoutListener?.onFinished()
                }

                else -> {

                    value.second?.let {
                        CheckoutEventsCommunicator.emitCheckoutEvent(
                            fragment.lifecycleScope,
                            CheckoutEvent.TrackErrorEvent(it)
                        )
                    }
                    // Only the message slot of ErrorInfo carries the status text; the other three
                    // are empty strings, and the second argument is null.
                    CheckoutEventsCommunicator.emitCheckoutEvent(
                        fragment.lifecycleScope,
                        CheckoutEvent.OrderFailedEvent(
                            ErrorInfo(
                                "", "", value.second, ""
                            ),
                            null
                        )
                    )

                    // The main-listing event is emitted after the failure event, in this order.
                    CheckoutEventsCommunicator.emitCheckoutEvent(
                        fragment.lifecycleScope,
                        CheckoutEvent.OrderMainListingEvent(fragment.requireActivity())
                    )
                }
            }
        }

    }
}
