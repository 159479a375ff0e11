/*
 * Fetches doorway data for a category and source type and reshapes it into a DoorWaysCarousel for
 * the UI. Each item becomes a CarouselItem, and its id, name and dominantPT are collected as
 * tracking meta in the same order. Repository errors pass through unchanged. A success without
 * data, or any other result, becomes an ApiError with an empty message.
 */
package `in`.zennobex.android.hspdp.domain.usecases

import `in`.zennobex.android.components.base.NetworkError
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.common.model.carousel.Carousel
import `in`.zennobex.android.common.model.carousel.CarouselItem
import `in`.zennobex.android.hspdp.ui.model.DoorWayTrackingMeta
import `in`.zennobex.android.hspdp.ui.model.DoorWaysCarousel

class DoorWaysSuspendLambda(
    private val useCase: GetDoorWaysUseCase,
    private val categoryId: String,
    private val sourceType: String
) {
    suspend operator fun invoke(): UiResult<DoorWaysCarousel> {
        return when (val response = useCase.productRepository.getDoorWays(categoryId, sourceType)) {
            is UiResult.Success -> {
                // a success without data is reported as an API error
                response.data?.let {
                    val doorWayTrackingMeta = mutableListOf<DoorWayTrackingMeta>()
                    UiResult.Success(DoorWaysCarousel(
                        carousel = Carousel(
                            id = it.id,
                            heading = it.heading,
                            items = it.items?.map {
                                // This is recorded inside map as a side effect. If items is null,
                                // the carousel gets no items and the tracking list stays empty.
                                doorWayTrackingMeta.add(DoorWayTrackingMeta(it.id, it.name, it.dominantPT))
                                CarouselItem(it.id, it.actionUri, it.media, null)
                            },
                            margin = it.margin,
                            viewConfig = it.viewConfig
                        ),
                        parentCollection = it.parentCollection,
                        doorWayTrackingMeta), "")
                } ?: UiResult.Error(NetworkError.ApiError, "")
            }
            is UiResult.Error -> UiResult.Error(response.error, response.userMessage)
            else -> UiResult.Error(NetworkError.ApiError, "")
        }
    }
}
