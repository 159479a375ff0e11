package `in`.zennobex.android.hspdp.domain.usecases

import `in`.zennobex.android.components.base.UiResult

class ProductPageUseCases(
    private val productDetailUseCase: ProductDetailUseCase,
    private val productPromosUseCase: ProductPromosUseCase,
    private val getDoorWaysUseCase: GetDoorWaysUseCase,
    private val getRecentlyViewedProductsUseCase: GetRecentlyViewedProductsUseCase,
    private val getProductRecommendationsUseCase: GetProductRecommendationsUseCase
) {
    /**
     * Collapses a result to its payload: any non-Success state yields null, so loading and errors
     * look identical to callers.
     */
    private fun <T> getSuccessData(data: UiResult<T>): T? {
        if (data is UiResult.Success) {
            return data.data
        }
        return null
    }
}
