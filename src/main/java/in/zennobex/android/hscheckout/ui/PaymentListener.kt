/*
 * Handles order-flow callbacks for a CheckoutBottomSheet, updating its payment selection,
 * place-order button and address navigation. onPageSelected sets the host's blockTheClicks flag
 * and starts a payment request. Every other callback returns early while that flag is set, and
 * nothing in this class clears it.
 */
package `in`.zennobex.android.hscheckout.ui

import androidx.lifecycle.lifecycleScope

import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator
import `in`.zennobex.android.hscheckout.communicator.CheckoutEventsCommunicator.CheckoutEvent
import `in`.zennobex.android.hscheckout.data.model.PaymentModeMessage
import `in`.zennobex.android.hscheckout.listener.OrderFlowListener

class PaymentListener(private val host: CheckoutBottomSheet) : OrderFlowListener {
    override fun onPageSelected(position: Int) {
        host.blockTheClicks = true
        host.checkoutAdapter?.let {
            // Shows a loader on the tapped row; a position outside the adapter's items throws.
            it.items[position].startLoading()
            it.notifyItemChanged(position)
        }
        host.submitPaymentRequest("POL", false)
    }

    override fun onPaymentResult(paymentModeMessage: PaymentModeMessage) {
        if (host.blockTheClicks) return
        // Copies the selection onto the first response mode of the same type. If none matches,
        // nothing is copied but the button is still refreshed.
        val responsePayment = host.buyNowResponse?.paymentModeMessage?.firstOrNull { it.type == paymentModeMessage.type }
        responsePayment?.selected = paymentModeMessage.selected
        host.updatePlaceOrderButton()
        val isCod = paymentModeMessage.type == "COD"
        // COD slides the button by +1000, any other type by -1000.
        host.animateButtonTranslation(if (isCod) 1000f else -1000f)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (host.blockTheClicks) return
        // The credits row's tap reports its credits' state; the order from the sheet uses it.
        host.creditsSelected = isLoading
        host.updatePlaceOrderButton()
    }

    override fun onCancel() {
        // Prefers re-running the ShopFlo call when both its response and request exist. Otherwise
        // it opens the address list if the user has an address, or else the add-address screen
        // with the mobile number, which may be null.
        if (host.blockTheClicks) return
        val shopFloResponse = host.shopFloResponse
        val shopFloRequest = host.requestShopFlo
        if (shopFloResponse != null && shopFloRequest != null) {
            host.viewModel.initShopFloAPI(shopFloRequest)
        } else if (host.buyNowResponse?.hasAddress == true) {
            CheckoutEventsCommunicator.emitCheckoutEvent(host.lifecycleScope,
                    CheckoutEvent.AddressListingOpenedEvent(host.context))
        } else {
            CheckoutEventsCommunicator.emitCheckoutEvent(host.lifecycleScope,
                    CheckoutEvent.AddAddressOpenedEvent(host.context,
                            host.buyNowResponse?.mobile?.number))
        }
    }

    override fun onError(message: String?) {
        if (host.blockTheClicks) return
        host.checkoutListener?.onMessage(message)
    }
}
