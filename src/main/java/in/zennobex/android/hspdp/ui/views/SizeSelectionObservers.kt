/*
 * Keeps the size chart in step with the view model: observe launches two collectors in the given
 * scope, one on the product detail flow and one on the active SKU flow, and both end in
 * updateSizeChart on the binder. A product emission renders that product, while a SKU emission
 * re-renders from the product flow's current value. Both collectors stop when the scope is
 * cancelled.
 */
package `in`.zennobex.android.hspdp.ui.views

import `in`.zennobex.android.hspdp.domain.model.productdetail.Product
import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SizeSelectionObservers(private val sizeSelectionBinder: SizeSelectionBinder) {

    /**
     * Each collect suspends until its flow ends, so each flow needs its own launch.
     */
    fun observe(scope: CoroutineScope) {
        // Calling observe twice starts a second pair of collectors, so each emission would update
        // the chart twice.
        scope.launch {
            sizeSelectionBinder.viewModel.productDetail.collect(ProductEmitter(sizeSelectionBinder))
        }

        scope.launch {
            sizeSelectionBinder.viewModel.activeSku.collect(SkuEmitter(sizeSelectionBinder))
        }
    }

    /**
     * Null products are skipped, so the last rendered state remains.
     */
    private class ProductEmitter(private val sizeSelectionBinder: SizeSelectionBinder) : FlowCollector<Product?> {
        override suspend fun emit(product: Product?) {
            product?.let {
                sizeSelectionBinder.updateSizeChart(it)
            }
        }
    }

    /**
     * The SKU value itself is unused. Any non-null change re-renders from the current product.
     */
    private class SkuEmitter(private val sizeSelectionBinder: SizeSelectionBinder) : FlowCollector<Sku?> {
        override suspend fun emit(sku: Sku?) {
            sku?.let {
                sizeSelectionBinder.updateSizeChart(sizeSelectionBinder.viewModel.productDetail.value)
            }
        }
    }

}
