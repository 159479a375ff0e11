/*
 * Handles the buy-now result from the cart screen. It first merges any non-empty top messages into
 * the response's message bars. It then sends a checkout-clicked event on the fragment's lifecycle
 * scope, carrying the buy-now flag, the joined product IDs, the order total and a
 * BuyNowCheckoutHandler that holds the updated response.
 */
package `in`.zennobex.android.hscart.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.components.observers.CheckoutClickedEvent
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.domain.response.base.MessageBar2
import `in`.zennobex.android.hscheckout.data.model.BuyNowResponse
import `in`.zennobex.android.hscheckout.data.model.MessageBar

class BuyNowResponseHandler(
    private val fragment: CartFragment,
    private val messages: List<MessageBar2>?
) : (BuyNowResponse) -> Unit {
    override fun invoke(buyNowResponse: BuyNowResponse) {

        fun isBuyNow(): Boolean = fragment.viewModel.isFromBuyNow

        fun productIds() = fragment.viewModel.joinProductIds()

        // A missing cart, order details or total gives 0 through unboxOrZero.
        fun totalAmount(): Int =
            fragment.viewModel.cart.value?.orderDetails?.totalAmount.unboxOrZero()

        // An empty list becomes null here, so only a non-empty list reaches the merge block and
        // nothing is appended otherwise.
        messages?.let {
            if (it.isEmpty()) {
                null
            } else {
                it
            }
        }?.let { messagesAtTop ->
            val updatedMessages = buyNowResponse.messageBars?.toMutableList() ?: mutableListOf()
            val gson = Gson()
            // Each MessageBar2 is turned into a MessageBar by a JSON round trip, so fields carry
            // over by their serialized names; the response's own bars stay first and these follow.
            updatedMessages.addAll(gson.fromJson<List<MessageBar>>(gson.toJson(messagesAtTop), MessageBarListToken().type))
            buyNowResponse.messageBars = updatedMessages
        }

        EventHub.eventBus.sendEvent(
            fragment.lifecycleScope,
            CheckoutClickedEvent(
                isBuyNow(),
                productIds(),
                totalAmount(),
                BuyNowCheckoutHandler(fragment, buyNowResponse)
            )
        )
    }
}
