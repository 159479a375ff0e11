package `in`.zennobex.android.hspdp.domain.usecases

import `in`.zennobex.android.components.usecases.UseCases
import `in`.zennobex.android.hspdp.analytics.PdpAnalytics
import `in`.zennobex.android.hspdp.data.repository.ProductRepository
import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku

/**
 * UseCase for adding a product to the cart or buying it now through [ProductRepository].
 */
class AddToCartUseCase(
    internal val productRepository: ProductRepository,
    internal val getUserTypeUseCase: UseCases
) {
    suspend operator fun invoke(analytics: PdpAnalytics, buyNow: Boolean, sku: Sku) =
        AddToCartSuspendLambda(this, analytics, buyNow, sku).invoke()
}
