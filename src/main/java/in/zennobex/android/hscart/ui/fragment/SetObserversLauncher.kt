/*
 * Starts three concurrent coroutines in the given scope, each collecting one view model flow
 * (cart, products, UI events) into its matching collector class.
 */
package `in`.zennobex.android.hscart.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetObserversLauncher(private val fragment: CartFragment) {

    fun CoroutineScope.launchObservers() {
        launch { fragment.viewModel.cart.collect(CartFlowCollector(fragment)) }
        launch { fragment.viewModel.products.collect(CartProductsCollector(fragment)) }
        launch { fragment.viewModel.uiEvents.collect(CartEventCollector(fragment)) }
    }
}
