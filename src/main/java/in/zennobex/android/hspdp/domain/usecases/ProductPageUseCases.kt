/*
 * Bundles the product page's use cases into one object and hands the page load to getPdpData.
 */
package `in`.zennobex.android.hspdp.domain.usecases

import `in`.zennobex.android.components.base.UiResult

class ProductPageUseCases(
    internal val productDetailUseCase: ProductDetailUseCase,
    internal val productPromosUseCase: ProductPromosUseCase,
    internal val getDoorWaysUseCase: GetDoorWaysUseCase,
    internal val getRecentlyViewedProductsUseCase: GetRecentlyViewedProductsUseCase,
    internal val getProductRecommendationsUseCase: GetProductRecommendationsUseCase
) {
    /**
     * Returns the payload only for a Success result, and null for every other UiResult case.
     */
    internal fun <T> getSuccessData(data: UiResult<T>): T? {
        if (data is UiResult.Success) {
            return data.data
        }
        return null
    }

    /**
     * Passes this bundle itself to getPdpData, along with the product id and page number.
     */
    suspend operator fun invoke(productId: String, pageNo: Int) = getPdpData(this, productId, pageNo)
}
