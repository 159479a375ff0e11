package `in`.zennobex.android.hspdp.domain.usecases

import `in`.zennobex.android.components.usecases.UseCases
import `in`.zennobex.android.hspdp.data.repository.ProductRepository

/**
 * UseCase for adding a product to the cart or buying it now through [ProductRepository].
 */
class AddToCartUseCase(
    internal val productRepository: ProductRepository,
    internal val getUserTypeUseCase: UseCases
)
