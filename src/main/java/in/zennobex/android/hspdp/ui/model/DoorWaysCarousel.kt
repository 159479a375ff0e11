/*
 * Bundles a carousel, its parent collection and the tracking metadata for its items; every part is
 * nullable, so any may be absent.
 */
package `in`.zennobex.android.hspdp.ui.model

import `in`.zennobex.android.common.model.carousel.Carousel
import `in`.zennobex.android.hspdp.domain.model.doorways.ParentCollection

data class DoorWaysCarousel(
    val carousel: Carousel?,
    val parentCollection: ParentCollection?,
    val trackingMetaList: List<DoorWayTrackingMeta>?
)
