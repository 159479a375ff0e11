/*
 * Holds the settings that CarouselConfigBuilder produces and that the adapter and image holders
 * read. A null imageWidth or imageHeight means no fixed item size, and null margins make the
 * holders use zero margins.
 */
package `in`.zennobex.android.components.carousel2

import android.graphics.drawable.Drawable
import `in`.zennobex.android.common.media.TransformMode
import `in`.zennobex.android.common.model.Margins
import `in`.zennobex.android.common.model.carousel.CarouselItem

class CarouselConfiguration(
    val imageWidth: Int?,
    val imageHeight: Int?,
    val itemCornerRadius: Int?,
    val carouselItems: List<CarouselItem>,
    val orientation: Int,
    val infiniteScroll: Boolean,
    val arTransformation: TransformMode,
    val snapping: Boolean,
    val showPageIndicators: Boolean,
    var heading: String?,
    var margins: Margins?,
    var itemsCenterAligned: Boolean,
    var placeHolder: Drawable?,
    var inListHorizontalMargin: Boolean
) {
    /**
     * Minimal setup with no items, sizes, margins, heading or placeholder, and every flag off.
     */
    constructor(orientation: Int, arTransformation: TransformMode) : this(
        null,
        null,
        null,
        emptyList(),
        orientation,
        false,
        arTransformation,
        false,
        false,
        null,
        null,
        false,
        null,
        false
    )
}
