/*
 * Loads the product page's data by starting five concurrent calls on the IO dispatcher inside a
 * supervisor scope and then waiting on the product-detail call first. If that call fails or has no
 * data, the other four jobs are cancelled and an error is returned. Otherwise every result is
 * awaited, unwrapped through getSuccessData, cast to its expected type and bundled into one
 * PdpDataResult. fetchPdpData is an extension on the scope, so its async children belong to the
 * supervisorScope opened by getPdpData.
 */
package `in`.zennobex.android.hspdp.domain.usecases

import `in`.zennobex.android.common.model.carousel.Carousel
import `in`.zennobex.android.components.base.NetworkError
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.hspdp.domain.model.productdetail.ProductDetail
import `in`.zennobex.android.hspdp.domain.model.promo.Promos
import `in`.zennobex.android.hspdp.domain.model.recommendation.Recommendation
import `in`.zennobex.android.hspdp.ui.model.DoorWaysCarousel
import `in`.zennobex.android.hspdp.ui.model.PdpDataResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

/**
 * Fetches all PDP data with this [ProductPageUseCases] as [useCase].
 */
internal suspend fun getPdpData(
    useCase: ProductPageUseCases,
    productId: String,
    pageNo: Int
): UiResult<PdpDataResult> {
    // supervisorScope keeps one failing child from cancelling its siblings or this scope, and any
    // child exception is rethrown only where that child is awaited.
    return supervisorScope { fetchPdpData(useCase, productId, pageNo) }
}

/**
 * Parallel fetch of product-detail / promos / doorways / recently-viewed / recommendations.
 * If the product detail call fails or returns no data, cancels all other jobs and returns an [UiResult.Error].
 */
private suspend fun CoroutineScope.fetchPdpData(
    useCase: ProductPageUseCases,
    productId: String,
    pageNo: Int
): UiResult<PdpDataResult> {
    // async starts each job at once, so all five calls run in parallel and nothing is awaited
    // until the product detail check below.
    val productDetailJob = async {
        useCase.productDetailUseCase.let { detailUseCase ->
            withContext(Dispatchers.IO) { detailUseCase.invoke(productId) }
        }
    }
    val promosJob = async {
        useCase.productPromosUseCase.let { promosUseCase ->
            withContext(Dispatchers.IO) { promosUseCase.invoke(productId) }
        }
    }
    val doorWayBannerJob = async {
        useCase.getDoorWaysUseCase.let { doorWaysUseCase ->
            withContext(Dispatchers.IO) { doorWaysUseCase.invoke(productId, "PDP") }
        }
    }
    val recentlyViewedProducts = async {
        useCase.getRecentlyViewedProductsUseCase.let { recentlyViewedProductsUseCase ->
            withContext(Dispatchers.IO) { recentlyViewedProductsUseCase.invoke(productId) }
        }
    }
    val productRecommendationsJob = async {
        // The page number is sent as a string, so pageNo 2 becomes the map {"pageNo" to "2"}.
        val recommendationQueryParams = mutableMapOf(
            "pageNo" to pageNo.toString()
        )
        useCase.getProductRecommendationsUseCase.let { getProductRecommendationsUseCase ->
            withContext(Dispatchers.IO) {
                getProductRecommendationsUseCase.invoke(
                    productId,
                    recommendationQueryParams
                )
            }
        }
    }

    val productResponse = productDetailJob.await()
    // Both an Error and a Success carrying null data are treated as failure, because the page
    // cannot be built without a product.
    if (productResponse is UiResult.Error || (productResponse is UiResult.Success && productResponse.data == null)) {
        // The remaining jobs are cancelled before returning, so they stop work that would no
        // longer be used and are never awaited.
        promosJob.cancel()
        doorWayBannerJob.cancel()
        recentlyViewedProducts.cancel()
        productRecommendationsJob.cancel()

        return UiResult.Error(NetworkError.ApiError, "")
    }

    // These casts are to nullable types, so a null from getSuccessData passes through and leaves
    // that field of PdpDataResult empty, while a non-null value of another type throws
    // ClassCastException.
    val productDetail =
        useCase.getSuccessData(productResponse) as ProductDetail?
    val promos = useCase.getSuccessData(promosJob.await()) as Promos?
    val doorWayBanners = useCase.getSuccessData(
        doorWayBannerJob.await()
    ) as DoorWaysCarousel?
    val recentlyViewedProductsResponse =
        useCase.getSuccessData(recentlyViewedProducts.await()) as Carousel?
    val productRecommendationsResponse =
        useCase.getSuccessData(productRecommendationsJob.await()) as Recommendation?

    return UiResult.Success(
        data = PdpDataResult(
            productDetail = productDetail,
            promos = promos,
            doorWays = doorWayBanners,
            recentlyViewed = recentlyViewedProductsResponse,
            recommendations = productRecommendationsResponse
        ),
        ""
    )
}
