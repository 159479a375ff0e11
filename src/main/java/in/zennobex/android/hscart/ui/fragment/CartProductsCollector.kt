/*
 * Submits each emitted product list to the fragment's cart products adapter, replacing the list it
 * currently shows.
 */
package `in`.zennobex.android.hscart.ui.fragment

import kotlinx.coroutines.flow.FlowCollector
import `in`.zennobex.android.hscart.domain.model.CartProduct

class CartProductsCollector(private val fragment: CartFragment) : FlowCollector<List<CartProduct>> {

    override suspend fun emit(value: List<CartProduct>) {
        fragment.cartProductsAdapter.submitList(value)
    }
}
