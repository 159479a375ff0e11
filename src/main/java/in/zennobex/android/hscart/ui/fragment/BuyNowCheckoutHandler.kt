/*
 * Reacts to a boolean result in the buy-now flow. True opens checkout with the buy-now response
 * serialized to JSON as additional options, and false launches login with a fixed redirect
 * transaction id.
 */
package `in`.zennobex.android.hscart.ui.fragment

import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.hscheckout.CheckoutLauncher
import `in`.zennobex.android.hscheckout.data.model.BuyNowResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BuyNowCheckoutHandler(
    private val fragment: CartFragment,
    private val response: BuyNowResponse
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (value) {
            CheckoutLauncher.openCheckout(
                fragment,
                fragment.childFragmentManager,
                fragment.viewModel.isFromBuyNow,
                null,
                additionalOptions = fragment.gson.toJson(response)
            )
        } else fragment.launchLogin(
            source = CartFragment.fromLocation,
            txnId = "REDIRECT_CHECKOUT_SHEET",
            requestType = true
        )
        // Both paths then clear loading on the Main dispatcher, so the view update runs on the UI
        // thread whatever thread invoked this.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.setLoading(false)
        }
    }
}
