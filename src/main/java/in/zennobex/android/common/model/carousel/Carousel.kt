/*
 * Holds one carousel's optional heading, items, margins and view settings; every field may be
 * null.
 */
package `in`.zennobex.android.common.model.carousel

import `in`.zennobex.android.common.model.Margins

data class Carousel(
    val id: String?,
    val heading: Heading?,
    val items: List<CarouselItem?>?,
    val margin: Margins?,
    val viewConfig: ViewConfig?
)
