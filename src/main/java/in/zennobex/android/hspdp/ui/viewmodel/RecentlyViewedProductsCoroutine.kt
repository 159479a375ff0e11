/*
 * Starts collecting the view model's mutable recently viewed products flow through collectInScope
 * in the receiver coroutine scope, with a collector lambda that refers to the given carousel.
 */
package `in`.zennobex.android.hspdp.ui.viewmodel

import `in`.zennobex.android.common.helper.collectInScope
import `in`.zennobex.android.common.model.carousel.Carousel
import kotlinx.coroutines.CoroutineScope

/**
 * Handles recently viewed products carousel.
 */
internal fun CoroutineScope.handleRecentlyViewedProducts(
    viewModel: ProductDetailViewModel,
    carousel: Carousel,
) {
    viewModel.mutableRecentlyViewedProducts.collectInScope(this) {
       carousel
    }
}
