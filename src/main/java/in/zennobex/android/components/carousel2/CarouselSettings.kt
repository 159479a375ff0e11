/*
 * Holds the mutable options a carousel builder collects before it builds. It also derives an
 * item's height-to-width ratio from explicit dimensions or from a ratio string. Subclasses read
 * these fields and call calculateAspectRatio while building.
 */
package `in`.zennobex.android.components.carousel2

import android.graphics.drawable.Drawable
import `in`.zennobex.android.common.media.TransformMode
import `in`.zennobex.android.common.model.Margins
import `in`.zennobex.android.common.model.Media
import `in`.zennobex.android.common.model.carousel.CarouselItem

/**
 * Settings the carousel configuration builders share; each builder turns them into a
 * [CarouselConfiguration] in its build().
 */
abstract class CarouselSettings {
    var imageWidth: Int? = null
    var imageHeight: Int? = null

    // "a:b" as the server sends it, read as in PageCarouselView: image height is b / a of its width.
    var aspectRatioConfig: String? = null
    var margins: Margins? = null
    var arTransformation: TransformMode = TransformMode.NORMAL
    var itemCornerRadius: Int? = null
    var infiniteScroll = false
    var snapping = false
    var showPageIndicators = false
    var placeHolder: Drawable? = null
    var heading: String? = null
    /**
     * The list object itself never changes; setImages clears and refills it.
     */
    val carouselItems: MutableList<CarouselItem> = mutableListOf()

    /**
     * Replaces the items with one media-only item per entry; a null list leaves none.
     */
    fun setImages(media: List<Media>?) {
        carouselItems.clear()
        media?.forEach { carouselItems.add(CarouselItem(it)) }
    }

    /**
     * Height per width of an item: from the width and height when both are positive, else from the
     * "a:b" ratio; 0 when neither gives a value.
     */
    protected fun calculateAspectRatio(width: Int?, height: Int?, ratio: String?): Double {
        // Explicit dimensions win: 300 wide by 200 high gives 200 / 300 ≈ 0.667, whatever the
        // ratio string says.
        if (width != null && width > 0 && height != null && height > 0) {
            return height.toDouble() / width.toDouble()
        }
        // A null ratio returns 0. Each side is trimmed, and a side that is not a number becomes
        // null, so "16:9" gives 9 / 16 = 0.5625 and "16:x" gives 0.
        val parts = ratio?.split(":")?.map { it.trim().toDoubleOrNull() } ?: return 0.0
        if (parts.size < 2) return 0.0
        val first = parts[0]
        val second = parts[1]
        return if (first != null && first > 0 && second != null) second / first else 0.0
    }
}
