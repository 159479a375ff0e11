/*
 * Pairs the carousel to show with its parent collection and the tracking entries built item by
 * item alongside it.
 */
package `in`.zennobex.android.doorways.ui.model

import `in`.zennobex.android.common.model.carousel.Carousel
import `in`.zennobex.android.doorways.domain.model.ParentCollection

data class DoorWaysCarousel(
    val carousel: Carousel?,
    val parentCollection: ParentCollection?,
    val trackingMetaList: List<DoorWayTrackingMeta>?
)
