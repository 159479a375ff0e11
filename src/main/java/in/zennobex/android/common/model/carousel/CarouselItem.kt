/*
 * Models one carousel entry, which can carry plain media, a product, or both.
 */
package `in`.zennobex.android.common.model.carousel

import `in`.zennobex.android.common.model.Media

data class CarouselItem(
    val id: String?,
    val actionUri: String?,
    val media: Media?,
    val product: ProductItem?,
) {
    /**
     * Builds a media-only item, leaving id, action link and product null.
     */
    constructor(media: Media) : this(
        id = null,
        actionUri = null,
        media = media,
        product = null
    )
}
