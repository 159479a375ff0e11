/*
 * Forwards every cart value from the view model's cart flow, including null, to the fragment's
 * bindCart.
 */
package `in`.zennobex.android.hscart.ui.fragment

import `in`.zennobex.android.hscart.domain.model.Cart
import kotlinx.coroutines.flow.FlowCollector

class CartFlowCollector(private val fragment: CartFragment) : FlowCollector<Cart?> {
    override suspend fun emit(value: Cart?) {
        fragment.bindCart(value)
    }
}
