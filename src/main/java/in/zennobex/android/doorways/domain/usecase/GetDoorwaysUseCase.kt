package `in`.zennobex.android.doorways.domain.usecase

import `in`.zennobex.android.common.model.Media
import `in`.zennobex.android.common.model.carousel.Carousel
import `in`.zennobex.android.common.model.carousel.CarouselItem
import `in`.zennobex.android.common.model.carousel.Heading
import `in`.zennobex.android.common.model.carousel.ViewConfig
import `in`.zennobex.android.components.base.NetworkError
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.doorways.domain.repository.DoorWaysRepository
import `in`.zennobex.android.doorways.ui.model.DoorWayTrackingMeta
import `in`.zennobex.android.doorways.ui.model.DoorWaysCarousel

/**
 * Maps the repository's doorway responses into one DoorWaysCarousel shape, so callers never see
 * which endpoint produced the data.
 */
class GetDoorwaysUseCase(
    private val repository: DoorWaysRepository
) {
    /**
     * Picks the endpoint and response mapping; V1 calls fetchDoorWaysOld, V3 calls fetchDoorWays.
     */
    enum class DoorwaysVersion {
        V1,
        V3
    }

    suspend operator fun invoke(
        version: DoorwaysVersion,
        collectionId: String,
        sourceId: String
    ): UiResult<DoorWaysCarousel> {
        return when (version) {
            DoorwaysVersion.V1 -> {
                // sourceId is passed on as catalogueId for both versions.
                val response = repository.fetchDoorWaysOld(collectionId = collectionId, catalogueId = sourceId)
                // Success with null data, and any result that is neither Success nor Error, both
                // become ApiError with an empty userMessage.
                when (response) {
                    is UiResult.Success -> {
                        response.data?.let { doorWaysOld ->
                            val trackingMetaList = arrayListOf<DoorWayTrackingMeta>()
                            // Tracking entries are added inside map, so they stay in the same
                            // order and count as the carousel items.
                            val carouselItems = doorWaysOld.items?.map {
                                // Old ids are converted with toString, so a null id becomes the
                                // text "null" rather than a null value.
                                trackingMetaList.add(DoorWayTrackingMeta(id = it.id.toString(), name= it.collectionName, pts = it.dominantPT))
                                // Every old item is wrapped as image media built from its image
                                // URL.
                                CarouselItem(
                                    id = it.id.toString(),
                                    actionUri = it.action?.uri,
                                    media = Media(
                                        mediaType = "image",
                                        url = it.image
                                    )
                                )
                            }

                            // The old response has no parent collection, so V1 results always
                            // carry parentCollection as null.
                            UiResult.Success(
                                DoorWaysCarousel(
                                    carousel = Carousel(
                                        id = doorWaysOld.id.toString(),
                                        heading = Heading(
                                            imageHeight = doorWaysOld.heading?.height,
                                            imageUrl = doorWaysOld.heading?.url,
                                            imageWidth = doorWaysOld.heading?.width
                                        ),
                                        itemList = if (carouselItems != null) ArrayList(
                                            carouselItems
                                        ) else null,
                                        margin = doorWaysOld.margin,
                                        viewConfig = ViewConfig(
                                            minTilesToShow = doorWaysOld.minTilesToShow,
                                            peepingFactor = doorWaysOld.peepingFactor?.toFloat(),
                                            snapping = doorWaysOld.snapping,
                                            showPageIndicators = doorWaysOld.showPageIndicators,
                                            itemAspectRatio = doorWaysOld.itemAspectRatio
                                        )
                                    ),
                                    parentCollection = null,
                                    trackingMetaList = trackingMetaList
                                )
                            )
                        } ?: UiResult.Error(
                            error = NetworkError.ApiError, userMessage = ""
                        )
                    }
                    is UiResult.Error -> UiResult.Error(
                        error = response.error,
                        userMessage = response.userMessage
                    )
                    else -> UiResult.Error(
                        error = NetworkError.ApiError, userMessage = ""
                    )
                }
            }
            // V3 passes heading, media and viewConfig through unchanged, with no conversion.
            DoorwaysVersion.V3 -> {
                val response = repository.fetchDoorWays(collectionId = collectionId, catalogueId = sourceId)
                when (response) {
                    is UiResult.Success -> {
                        // When items is null, itemList is null but trackingMetaList is still an
                        // empty list, not null.
                        response.data?.let { doorWays ->
                            val trackingMetaList = arrayListOf<DoorWayTrackingMeta>()
                            val carouselItems = doorWays.items?.map {
                                // Item ids are used as they come, so null ids stay null here,
                                // unlike V1.
                                trackingMetaList.add(DoorWayTrackingMeta(
                                    id = it.id, name = it.name, pts = it.dominantPT
                                ))
                                CarouselItem(
                                    id = it.id,
                                    actionUri = it.actionUri,
                                    media = it.media
                                )
                            }

                            // The mapped item list is copied into an ArrayList because Carousel is
                            // given an ArrayList here.
                            UiResult.Success(
                                DoorWaysCarousel(
                                    carousel = Carousel(
                                        id = doorWays.id,
                                        heading = doorWays.heading,
                                        itemList = if (carouselItems != null) ArrayList(
                                            carouselItems
                                        ) else null,
                                        margin = doorWays.margin,
                                        viewConfig = doorWays.viewConfig
                                    ),
                                    parentCollection = doorWays.parentCollection,
                                    trackingMetaList = trackingMetaList
                                )
                            )
                        } ?: UiResult.Error(
                            error = NetworkError.ApiError, userMessage = ""
                        )
                    }
                    is UiResult.Error ->
                        UiResult.Error(
                            error = response.error,
                            userMessage = response.userMessage
                        )
                    else -> UiResult.Error(
                        error = NetworkError.ApiError, userMessage = ""
                    )
                }
            }

        }
    }
}
