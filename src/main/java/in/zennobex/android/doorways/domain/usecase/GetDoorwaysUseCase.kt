/*
 * Turns a doorway collection fetched through the repository into a DoorWaysCarousel for the UI,
 * choosing the older or the newer repository call by the requested version. Each branch unwraps
 * the repository's UiResult and maps each item to a CarouselItem. In the same pass it records one
 * DoorWayTrackingMeta per item, so the tracking list stays in the same order as the carousel
 * items. Repository errors pass through with their error and user message. A success without data,
 * or any other result type, becomes an ApiError with an empty message.
 */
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
 * Holds no state besides the repository, so each call makes one repository request and builds a
 * new result.
 */
class GetDoorwaysUseCase(
    private val repository: DoorWaysRepository
) {
    /**
     * Chooses both the repository call and the mapping: V1 reads fetchDoorWaysOld and converts its
     * legacy shape, while V3 reads fetchDoorWays and copies mostly as is.
     */
    enum class DoorwaysVersion {
        V1,
        V3
    }

    /**
     * collectionId and sourceId go unchanged to whichever fetch the version selects.
     */
    suspend operator fun invoke(
        version: DoorwaysVersion,
        collectionId: String,
        sourceId: String
    ): UiResult<DoorWaysCarousel> {
        return when (version) {
            DoorwaysVersion.V1 -> {
                val response = repository.fetchDoorWaysOld(collectionId, sourceId)
                // Only Success and Error are matched by type; any other UiResult subtype falls to
                // the else branch and is reported as ApiError.
                when (response) {
                    is UiResult.Success -> {
                        // A Success whose data is null skips this block and reaches the elvis
                        // below, becoming an ApiError with an empty message.
                        response.data?.let { doorWaysOld ->
                            val trackingMetaList = arrayListOf<DoorWayTrackingMeta>()
                            // When items is null, carouselItems is null, the carousel gets null
                            // items and trackingMetaList stays empty; single entries may also be
                            // null, hence the safe calls.
                            val carouselItems = doorWaysOld.items?.map {
                                // it?.id.toString() gives the text "null" when the item or its id
                                // is null, so the tracking id and the CarouselItem id always
                                // match; null entries are dropped from dominantPT.
                                trackingMetaList.add(DoorWayTrackingMeta(id = it?.id.toString(), name= it?.collectionName, pts = it?.dominantPT?.filterNotNull()))
                                // Legacy items carry only an image URL, so media gets a fixed
                                // "image" mime type and no width or height.
                                CarouselItem(
                                    id = it?.id.toString(),
                                    actionUri = it?.action?.uri,
                                    media = Media(
                                        height = null,
                                        mimeType = "image",
                                        url = it?.image,
                                        width = null
                                    ),
                                    product = null
                                )
                            }

                            // Heading and ViewConfig are rebuilt field by field from the legacy
                            // response, with peepingFactor converted to Float, itemCornerRadius
                            // and parentCollection left null, and null passed as the second
                            // Success argument.
                            UiResult.Success(
                                DoorWaysCarousel(
                                    carousel = Carousel(
                                        id = doorWaysOld.id.toString(),
                                        heading = Heading(
                                            height = doorWaysOld.heading?.height,
                                            url = doorWaysOld.heading?.url,
                                            width = doorWaysOld.heading?.width
                                        ),
                                        items = if (carouselItems != null) ArrayList(
                                            carouselItems
                                        ) else null,
                                        margin = doorWaysOld.margin,
                                        viewConfig = ViewConfig(
                                            minTilesToShow = doorWaysOld.minTilesToShow,
                                            peepingFactor = doorWaysOld.peepingFactor?.toFloat(),
                                            snapping = doorWaysOld.snapping,
                                            showPageIndicators = doorWaysOld.showPageIndicators,
                                            itemAspectRatio = doorWaysOld.itemAspectRatio,
                                            itemCornerRadius = null
                                        )
                                    ),
                                    parentCollection = null,
                                    trackingMetaList = trackingMetaList
                                ),
                                null
                            )
                        } ?: UiResult.Error(
                            error = NetworkError.ApiError, msg = ""
                        )
                    }
                    is UiResult.Error -> UiResult.Error(
                        error = response.error,
                        msg = response.userMessage
                    )
                    else -> UiResult.Error(
                        error = NetworkError.ApiError, msg = ""
                    )
                }
            }
            DoorwaysVersion.V3 -> {
                // The newer response already uses the common carousel types, so heading, media and
                // viewConfig are copied without conversion.
                val response = repository.fetchDoorWays(collectionId, sourceId)
                when (response) {
                    is UiResult.Success -> {
                        // As in V1, null data ends in the elvis below and yields ApiError.
                        response.data?.let { doorWays ->
                            val trackingMetaList = arrayListOf<DoorWayTrackingMeta>()
                            // Items here are read without safe calls, and ids are copied as they
                            // are rather than turned into text.
                            val carouselItems = doorWays.items?.map {
                                trackingMetaList.add(DoorWayTrackingMeta(
                                    id = it.id, name = it.name, pts = it.dominantPT
                                ))
                                CarouselItem(
                                    id = it.id,
                                    actionUri = it.actionUri,
                                    media = it.media,
                                    product = null
                                )
                            }

                            // Unlike V1, the parent collection from the response is kept in the
                            // result.
                            UiResult.Success(
                                DoorWaysCarousel(
                                    carousel = Carousel(
                                        id = doorWays.id,
                                        heading = doorWays.heading,
                                        items = if (carouselItems != null) ArrayList(
                                            carouselItems
                                        ) else null,
                                        margin = doorWays.margin,
                                        viewConfig = doorWays.viewConfig
                                    ),
                                    parentCollection = doorWays.parentCollection,
                                    trackingMetaList = trackingMetaList
                                ),
                                null
                            )
                        } ?: UiResult.Error(
                            error = NetworkError.ApiError, msg = ""
                        )
                    }
                    is UiResult.Error ->
                        UiResult.Error(
                            error = response.error,
                            msg = response.userMessage
                        )
                    else -> UiResult.Error(
                        error = NetworkError.ApiError, msg = ""
                    )
                }
            }

        }
    }
}
