package `in`.zennobex.android.hscart.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

/**
 * Each emission replaces the adapter's whole list through submitList.
 */
class CartProductsCollector(private val fragment: CartFragment) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        fragment.cartProductsAdapter.submitList(value)
    }
}
